/*
 * Makes sure a folder exists, creating it with any missing parents if needed. Answers "SI" when
 * the path exists afterwards, or "NO" when mkdirs fails.
 */
package enrique.virgen.nuevabd.utilerias.preguntasiexistecarpeta;

import java.io.File;

public class ClaseExisteCarperaCrea {
    File direccionCarpeta;
    private String CarpetaCreada;

    public ClaseExisteCarperaCrea(File direccionCarpeta) {
        this.direccionCarpeta = direccionCarpeta;
    }

    private void proCreaCarpeta() {

        if (!direccionCarpeta.exists()) {
            if (direccionCarpeta.mkdirs()) {
                CarpetaCreada = "SI";
            }else {
                CarpetaCreada = "NO";
            }
        }else {
            // A path that already exists counts as success, even if it is a file.
            CarpetaCreada = "SI";
        }
    }

    public String getCarpetaCreada() {
        proCreaCarpeta();
        return CarpetaCreada;
    }
}
