/*
 * Saves an edited table back to its file, replacing the whole content. getExito flattens the rows
 * into text with comprimeLinea and passes it to GuardaArchivoModificado. It returns "SI" when that
 * reports success and "NO" otherwise, following the same steps as ClaseBorraRegistro.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.guardararchivomodificado.GuardaArchivoModificado;

import java.io.File;
import java.util.ArrayList;

public class ClaseModificaArchivo {
    File rutaArchivo;
    ArrayList<ArrayList<String>> contenidoArchivo;
    StringBuilder contenidoComprimido;
    String separador;
    private String exito;

    public ClaseModificaArchivo(File rutaArchivo, ArrayList<ArrayList<String>>
                                          contenidoArchivo, String separador) {
        contenidoComprimido=new StringBuilder();
        this.rutaArchivo = rutaArchivo;
        this.contenidoArchivo = contenidoArchivo;
        this.separador = separador;
    }
    /**
     * Each cell ends with the separator, and "\n" is placed only between rows, so the text has no
     * trailing newline. That fits ClaseAgregagarLineaArchivo, which starts an appended row with
     * "\n". For example, [[x,y],[z,w]] with "|" gives "x|y|\nz|w|".
     */
    private void comprimeLinea(){
        for(int i=0;i<contenidoArchivo.size();i++){
            StringBuilder linea=new StringBuilder();
            for (int j=0;j<contenidoArchivo.get(i).size();j++){
                linea.append(contenidoArchivo.get(i).get(j)).append(separador);
            }
            if(i+1<contenidoArchivo.size()){
                contenidoComprimido.append(linea).append("\n");
            }else{
                contenidoComprimido.append(linea);
            }
        }
    }
    private void guardaArchivo(){
        GuardaArchivoModificado guardaArchivoModificado=new GuardaArchivoModificado(rutaArchivo
                ,contenidoComprimido);
        if(guardaArchivoModificado.getArchivoGuardado().equals("SI")){
            exito="SI";
        }else{
            exito="NO";
        }
    }

    /**
     * guardaArchivo writes whatever comprimeLinea left in contenidoComprimido, so the two must run
     * in this order. Because that builder keeps growing, each instance is meant for a single call.
     */
    public String getExito() {
        comprimeLinea();
        guardaArchivo();
        return exito;
    }
}
