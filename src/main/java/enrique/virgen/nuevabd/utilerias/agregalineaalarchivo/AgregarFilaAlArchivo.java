/*
 * Appends a given string to the end of a file and reports "SI" if the write and close succeed, or
 * "NO" on any exception. Nothing is written until getArchivoGuardado is called, and each call
 * appends the content again.
 */
package enrique.virgen.nuevabd.utilerias.agregalineaalarchivo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class AgregarFilaAlArchivo {
    String contenidoArchivo;
    private String seGuardo;
    File rutaArchivo;

    public AgregarFilaAlArchivo(File rutaArchivo, String contenidoArchivo){
        this.rutaArchivo = rutaArchivo;
        this.contenidoArchivo = contenidoArchivo;
    }

    // Añade el contenido al final del archivo
    private void guardaArchivo(){
        try {
            File file = new File(rutaArchivo.getAbsolutePath());
            // Opened in append mode; closing the writer flushes the text before "SI" is set.
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file, true))) {
                out.write(contenidoArchivo);
            }
            seGuardo = "SI";
        } catch (Exception e) {
            seGuardo = "NO";
        }
    }

    public String getArchivoGuardado(){
        guardaArchivo();
        return seGuardo;
    }
}
