/*
 * Writes the current text of a StringBuilder to a file and answers "SI" or "NO". The builder is
 * held by reference, so any edits made to it before getArchivoGuardado is called are what gets
 * written.
 */
package enrique.virgen.nuevabd.utilerias.guardararchivomodificado;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class GuardaArchivoModificado {
    StringBuilder contenidoArchivo;
    File rutaArchivo;
    private String seGuardo;
    public GuardaArchivoModificado(File rutaArchivo,StringBuilder contenidoArchivo) {
        this.rutaArchivo = rutaArchivo;
        this.contenidoArchivo = contenidoArchivo;
    }

    private void guardaArchivo(){
        try {
            File archivo = new File(rutaArchivo.getAbsolutePath());
            // The existing file is truncated before writing. Any exception during the write gives
            // "NO".
            try (OutputStreamWriter ArchivoFlujo = new OutputStreamWriter(new FileOutputStream(archivo))) {
                ArchivoFlujo.write(contenidoArchivo.toString());
            }
            seGuardo="SI";
        }catch (Exception error){
           seGuardo = "NO";
        }
    }

    public String getArchivoGuardado() {
        guardaArchivo();
        return seGuardo;
    }
}
