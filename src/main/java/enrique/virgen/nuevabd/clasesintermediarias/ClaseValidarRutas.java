/*
 * Checks that a folder exists, turning PreguntaExisteCarpeta's answer into "SI" or "NO". Any
 * answer other than "SI" counts as not valid, and the check is repeated on every getValido call.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.creacarpeta.PreguntaExisteCarpeta;

import java.io.File;

public class ClaseValidarRutas {
    File rutaCarpeta;
    private String valido;

    public ClaseValidarRutas(File rutaCarpeta) {
        this.rutaCarpeta = rutaCarpeta;
    }

    private void existeCarpeta(){
        PreguntaExisteCarpeta preguntaExisteCarpeta=new PreguntaExisteCarpeta(rutaCarpeta);
        if(preguntaExisteCarpeta.getExisteCarpeta().equals("SI")){
            valido="SI";
        }else{
            valido="NO";
        }
    }

    public String getValido() {
        existeCarpeta();
        return valido;
    }
}
