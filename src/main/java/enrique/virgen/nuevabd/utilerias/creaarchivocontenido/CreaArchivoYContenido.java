/*
 * Writes a given string to the file at a given path and reports the outcome as the text "SI" or
 * "NO". The constructor only stores the path and the content. The write happens on every call to
 * getArchivoGuardado, which runs guardaArchivo and then returns the flag that method set.
 */
package enrique.virgen.nuevabd.utilerias.creaarchivocontenido;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class    CreaArchivoYContenido {
    //Declaracion de variables
    String contenidoArchivo;
    File rutaArchivo;
    private String seGuardo;

    public CreaArchivoYContenido(File rutaArchivo, String contenidoArchivo) {
        this.rutaArchivo = rutaArchivo;
        this.contenidoArchivo = contenidoArchivo;
    }
    //Subrutina para guarar el contenido en un archivo
    private void guardaArchivo(){
        try {
            File archivo = new File(rutaArchivo.getAbsolutePath());
            // FileOutputStream truncates an existing file, so each save replaces the previous
            // content. Try-with-resources closes and flushes the writer before "SI" is recorded.
            try (OutputStreamWriter archivoFlujo = new OutputStreamWriter(new FileOutputStream(archivo))) {
                archivoFlujo.write(contenidoArchivo);
            }
            seGuardo = "SI";
        }catch (Exception error){
            // Any exception, such as a parent folder that does not exist, leaves the answer "NO".
            seGuardo = "NO";
        }
    }
    //Funcion para poder obtener la respuesta del procedimiento guardaArchivo()
    public String getArchivoGuardado() {
        guardaArchivo();
        return seGuardo;
    }
}
