/*
 * Answers "SI" or "NO" for whether the stored path exists. The check runs again on each
 * getExisteCarpeta call, so it reflects the file system at that moment.
 */
package enrique.virgen.nuevabd.utilerias.creacarpeta;

import java.io.File;

public class PreguntaExisteCarpeta {

    File direccionCarpeta;
    private String existeCarpeta;
    public PreguntaExisteCarpeta(File direccionCarpeta) {
        this.direccionCarpeta = direccionCarpeta;
    }

    private void existenciaCarpeta(){
        // exists() is also true when the path is a file, not only when it is a folder.
        if (direccionCarpeta.exists()){
            existeCarpeta ="SI";
        }else {
            existeCarpeta="NO";
        }
    }

    public String getExisteCarpeta(){
        existenciaCarpeta();
        return existeCarpeta;
    }

}
