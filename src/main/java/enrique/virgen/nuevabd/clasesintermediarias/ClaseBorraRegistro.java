/*
 * Rewrites a whole file from a list of rows held in memory. getExito joins the cells of each row
 * into a separator-terminated line and joins the lines with newlines. It then hands the text to
 * GuardaArchivoModificado and returns "SI" or "NO" from its answer.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.guardararchivomodificado.GuardaArchivoModificado;

import java.io.File;
import java.util.ArrayList;

public class ClaseBorraRegistro {
    File rutaArchivo;
    ArrayList<ArrayList<String>> contenidoArchivo;
    StringBuilder contenidoComprimido;
    String separador;
    String exito;

    public ClaseBorraRegistro(File rutaArchivo, ArrayList<ArrayList<String>> contenidoArchivo,String separador) {
        contenidoComprimido=new StringBuilder();
        this.rutaArchivo = rutaArchivo;
        this.contenidoArchivo = contenidoArchivo;
        this.separador=separador;
    }
    /**
     * Every cell is followed by the separator, and "\n" goes only between rows, never after the
     * last. For example, [[a,b],[c]] with ";" gives "a;b;\nc;", and an empty list gives empty
     * text.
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
     * comprimeLinea must run before guardaArchivo, because the save reads contenidoComprimido.
     * That builder is never reset, so each instance serves one call.
     */
    public String getExito() {
        comprimeLinea();
        guardaArchivo();
        return exito;
    }
}
