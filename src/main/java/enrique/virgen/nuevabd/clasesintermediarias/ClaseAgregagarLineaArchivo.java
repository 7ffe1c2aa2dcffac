/*
 * Turns one row of values into a single separator-delimited line and appends it to a file through
 * AgregarFilaAlArchivo, reporting "SI" or "NO". Calling getExito builds the line and then writes
 * it, in that order. Use one instance per row, because contenidoGuardar is never cleared.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.agregalineaalarchivo.AgregarFilaAlArchivo;

import java.io.File;
import java.util.ArrayList;

public class ClaseAgregagarLineaArchivo {
    File archivoDestino;
    ArrayList<String> contenidoAgregar;
    StringBuilder contenidoGuardar;
    String separador;
    private String exito;

    public ClaseAgregagarLineaArchivo(File archivoDestino, ArrayList<String> contenidoAgregar, String separador) {
        contenidoGuardar=new StringBuilder();
        this.archivoDestino = archivoDestino;
        this.contenidoAgregar = contenidoAgregar;
        this.separador = separador;
    }
    /**
     * Null or blank values become the placeholder "*******", so every field keeps its position.
     * Each value, the last included, is followed by the separator; for example ["a", " ", "c"]
     * with ";" gives "a;*******;c;".
     */
    private void generaLineaAGuardar(){
        for (int i=0;i<contenidoAgregar.size();i++){
            if(contenidoAgregar.get(i)!=null && !contenidoAgregar.get(i).trim().equals("")){
                contenidoGuardar.append(contenidoAgregar.get(i)).append(separador);
            }else{
                contenidoGuardar.append("*******").append(separador);
            }
        }
    }
    private void guardaContenido(){
        // The text passed is "\n" followed by the built line, so the new row starts on its own
        // line after the existing content.
        AgregarFilaAlArchivo agregarFilaAlArchivo=new AgregarFilaAlArchivo(archivoDestino,
                "\n"+contenidoGuardar);
        if(agregarFilaAlArchivo.getArchivoGuardado().equals("SI")){
            exito="SI";
        }else{
            exito="NO";
        }
    }

    public String getExito() {
        generaLineaAGuardar();
        guardaContenido();
        return exito;
    }
}
