/*
 * Lists the regular files in one directory whose names pass AnalizaNombreArchivo for the given
 * extension, sorted by name. getListaArchivos rebuilds the result on every call: iniciaVariables
 * creates a new list and reads the directory entries, consultaDirectorio filters them, and
 * ordenaDirectorio sorts them.
 */
package enrique.virgen.nuevabd.utilerias.elementosdirectorio;

import enrique.virgen.nuevabd.utilerias.analizapunto.AnalizaNombreArchivo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ElementosArchivoConExtension {
    File directorioActual;
    private ArrayList<String> listaArchivos;
    private String[]listaElementos;
    String extension;
    public ElementosArchivoConExtension(File directorioActual,String extension) {
        this.directorioActual = directorioActual;
        this.extension = extension;
    }

    private void iniciaVariables(){
         listaArchivos= new ArrayList<String>();
         // The directory must exist and be readable, because File.list returns null otherwise and
         // the loop in consultaDirectorio needs an array.
         listaElementos= directorioActual.list();
    }

    private void consultaDirectorio(){
        for (String elemento:listaElementos){
            String ruta = directorioActual.getAbsolutePath()+ File.separator+elemento;
             File archivo = new File(ruta);
           // Subfolders are skipped, so only files are passed to the name check.
           if (archivo.isFile()){
                AnalizaNombreArchivo archivotxt = new AnalizaNombreArchivo(elemento,extension);
                if (archivotxt.getTxt().equals("SI")) {
                    listaArchivos.add(elemento);
                 }
            }
        }
    }

    private void ordenaDirectorio(){
     // Uses natural String order, which is case-sensitive: "B.txt" sorts before "a.txt".
     Collections.sort(listaArchivos);
    }

    public ArrayList<String> getListaArchivos() {
        iniciaVariables();
        consultaDirectorio();
        ordenaDirectorio();
        return listaArchivos;
    }
}
