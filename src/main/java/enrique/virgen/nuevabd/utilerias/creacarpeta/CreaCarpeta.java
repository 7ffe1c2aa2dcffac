/*
 * Creates a folder, along with any missing parent folders, when getCarpetaCreada is called, and
 * answers "SI" or "NO" depending on whether mkdirs succeeded.
 */
package enrique.virgen.nuevabd.utilerias.creacarpeta;

import java.io.File;

public class CreaCarpeta {

    File direccionCarpeta;
    private String CarpetaCreada;
    public CreaCarpeta(File direccionCarpeta) {
        this.direccionCarpeta = direccionCarpeta;
    }

    private void proCreaCarpeta() {
        // When the path already exists nothing is assigned, so a fresh instance returns null in
        // that case.
        if (!direccionCarpeta.exists()) {
            if (direccionCarpeta.mkdirs()) {
                CarpetaCreada = "SI";
            }else {
                CarpetaCreada = "NO";
            }
        }
    }

    public String getCarpetaCreada() {
        proCreaCarpeta();
        return CarpetaCreada;
    }
}
