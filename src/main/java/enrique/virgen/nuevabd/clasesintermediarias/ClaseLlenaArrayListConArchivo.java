/*
 * Reads a file line by line through LeeArchivo and splits each line into fields with
 * SeparadorDeLinea, producing a list of rows in file order. getLineasArchivo does the read on
 * every call and adds to the same lineasDividas list, so one call per instance yields each row
 * once.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.lecturaarchivo.LeeArchivo;
import enrique.virgen.nuevabd.utilerias.separadorlinea.SeparadorDeLinea;

import java.io.File;
import java.util.ArrayList;

public class ClaseLlenaArrayListConArchivo {
    private ArrayList<String> lineasArchivo;
    ArrayList<ArrayList<String>> lineasDividas;
    File rutaArchivo;
    String separador;

    public ClaseLlenaArrayListConArchivo(File rutaArchivo, String separador) {
        lineasDividas=new ArrayList<>();
        this.rutaArchivo = rutaArchivo;
        this.separador = separador;
    }

    private void llenalineasdelarchivo(){
        LeeArchivo leeArchivo=new LeeArchivo(rutaArchivo);
        lineasArchivo=leeArchivo.getContenidoArchivo();
        separaLineas();
    }
    /**
     * One inner list per file line, in the same order, so row i matches line i. This is the
     * nested-list shape that ClaseModificaArchivo and ClaseBorraRegistro take back for writing.
     */
    private void separaLineas(){
        for(int i=0;i<lineasArchivo.size();i++){
            ArrayList<String> arrayList=new SeparadorDeLinea(lineasArchivo.get(i),separador).getcontenidoSeparadoLinea();
            lineasDividas.add(arrayList);
        }
    }

    public ArrayList<ArrayList<String>> getLineasArchivo() {
        llenalineasdelarchivo();
        return lineasDividas;
    }
}
