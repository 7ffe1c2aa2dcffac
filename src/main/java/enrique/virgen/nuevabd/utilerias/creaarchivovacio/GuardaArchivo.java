/*
 * Saves a string to a file and answers "SI" or "NO". The constructor only keeps the path and the
 * text, and each call to getArchivoGuardado performs the write again before it returns the flag.
 */
package enrique.virgen.nuevabd.utilerias.creaarchivovacio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class GuardaArchivo {

    String contenidoArchivo;
    File rutaArchivo;
    private String seGuardo;
    public GuardaArchivo(File rutaArchivo, String contenidoArchivo) {
        this.rutaArchivo = rutaArchivo;
        this.contenidoArchivo = contenidoArchivo;
    }

    private void guardaArchivo(){
        try {
            File archivo = new File(rutaArchivo.getAbsolutePath());
            // Opening the stream empties any existing file first. The writer uses the platform
            // default charset.
            try (OutputStreamWriter ArchivoFlujo = new OutputStreamWriter(new FileOutputStream(archivo))) {
                ArchivoFlujo.write(contenidoArchivo);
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
