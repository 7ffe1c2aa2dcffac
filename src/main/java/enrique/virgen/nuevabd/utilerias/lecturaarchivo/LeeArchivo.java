/*
 * Reads a text file line by line into a list of strings when getContenidoArchivo is called, with
 * one entry per line and no line terminators.
 */
package enrique.virgen.nuevabd.utilerias.lecturaarchivo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class LeeArchivo {
    File rutaArchivo;
    ArrayList<String> contenidoArchivo = new ArrayList<String>();
    public LeeArchivo(File rutaArchivo) {
        this.rutaArchivo = rutaArchivo;
    }

    private void recuperaContenidoArchivo(){
            // Any read error is swallowed, so the caller gets whatever lines were added before the
            // failure, or an empty list if the file could not be opened.
            try {
                FileReader archivo = new FileReader(rutaArchivo);
                BufferedReader lectura = new BufferedReader(archivo);
                String leido = lectura.readLine();

                // readLine returns null at end of file, which ends the loop. An empty file adds
                // nothing to the list.
                while (leido != null) {
                    contenidoArchivo.add(leido);
                    leido = lectura.readLine();
                }
                archivo.close();
            }catch (Exception error){

            }
    }
    public ArrayList<String> getContenidoArchivo(){
        recuperaContenidoArchivo();
        return contenidoArchivo;
    }
}
