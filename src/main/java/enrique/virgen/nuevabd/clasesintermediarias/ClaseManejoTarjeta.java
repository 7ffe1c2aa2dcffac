/*
 * Decides whether the external storage card can be written, returning "SI" or "NO". When
 * VersionSistemaOperativo reports "SUPERIOR", it first asks PermisoEscritura to grant permissions.
 * Then, in every case, it reads the card state from CondicionTarjetaSd and accepts only
 * "ESCRITURA".
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import android.app.Activity;

import enrique.virgen.nuevabd.utilerias.condiciontarjeta.CondicionTarjetaSd;
import enrique.virgen.nuevabd.utilerias.permisos.PermisoEscritura;
import enrique.virgen.nuevabd.utilerias.versionso.VersionSistemaOperativo;

public class ClaseManejoTarjeta {
    private String usoTarjeta;
    Activity actividad;

    public ClaseManejoTarjeta(Activity actividad) {
        this.actividad = actividad;
    }

    private void preguntaVersionsop(){
        String version=VersionSistemaOperativo.version();
        // Other version values skip the permission request and go straight to the card check.
        if(version.equals("SUPERIOR")){
            PermisoEscritura permisoEscritura=new PermisoEscritura(actividad);
            permisoEscritura.concedePermisos();
        }
        CondicionTarjetaSd condicionTarjetaSd=new CondicionTarjetaSd();
        if(condicionTarjetaSd.getEstadoTarjeta().equals("ESCRITURA")){
            usoTarjeta="SI";
        }else{
            usoTarjeta="NO";
        }
    }

    public String getUsoTarjeta() {
        preguntaVersionsop();
        return usoTarjeta;
    }
}
