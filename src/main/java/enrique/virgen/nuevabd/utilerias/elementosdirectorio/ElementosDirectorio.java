/*
 * Returns the sorted names of the immediate subfolders of one directory.
 * getListaDirectoriosCarpeta reads the directory again on every call, running iniciaVariables,
 * consultaDirectorio and ordenaDirectorio in that order.
 */
package enrique.virgen.nuevabd.utilerias.elementosdirectorio;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ElementosDirectorio {
   File directorioActual;
    private ArrayList<String> listaCarpetas;
    private String[]listaElementos;
    public ElementosDirectorio(File directorioActual) {
        this.directorioActual = directorioActual;
    }

    private void iniciaVariables(){
         listaCarpetas= new ArrayList<String>();
         // The directory must exist and be readable, because File.list returns null otherwise.
         listaElementos= directorioActual.list();
    }

    private void consultaDirectorio(){
        for (String elemento:listaElementos){
            String ruta = directorioActual.getAbsolutePath()+ File.separator+elemento;
             File archivo = new File(ruta);
           // Only direct children that are directories are kept. Files are ignored and deeper
           // levels are not visited.
           if (archivo.isDirectory()){
                listaCarpetas.add(elemento);
            }
        }
    }

    private void ordenaDirectorio(){
     Collections.sort(listaCarpetas);
    }

    public ArrayList<String> getListaDirectoriosCarpeta() {
        iniciaVariables();
        consultaDirectorio();
        ordenaDirectorio();
        return listaCarpetas;
    }
}
