/*
 * Builds a directory listing with subfolder names first and then the files that pass the extension
 * filter, each group sorted by name. It also builds a parallel list of "CARPETA"/"ARCHIVO" tags.
 * getListaDirectoriosCarpetaYArchivos reads the directory into listaDirectorio.
 * getListaTipoElemento tags that list entry by entry, so it must be called afterwards, and its
 * indexes match the listing.
 */
package enrique.virgen.nuevabd.utilerias.elementosdirectorio;

import enrique.virgen.nuevabd.utilerias.analizapunto.AnalizaNombreArchivo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ElementosArchivosCarpetas {
    File directorioActual;
    private ArrayList<String> listaCarpetas,listaArchivos,listaDirectorio,listaTipoElemento;
    private String[]listaElementos;
    String extension;
    public ElementosArchivosCarpetas(File directorioActual,String extension) {
        this.directorioActual = directorioActual;
        this.extension = extension;
    }

    private void iniciaVariables(){
        listaCarpetas= new ArrayList<String>();
        listaArchivos = new ArrayList<String>();
        listaTipoElemento = new ArrayList<String>();
        listaDirectorio= new ArrayList<String>();
        // The directory must exist and be readable, since File.list returns null otherwise.
        listaElementos= directorioActual.list();
    }

    private void consultaDirectorio(){
        for (String elemento:listaElementos){
            String ruta = directorioActual.getAbsolutePath()+ File.separator+elemento;
            File archivo = new File(ruta);
            // Folders are kept whatever their name. Only entries that are not folders go through
            // the extension check.
            if (archivo.isDirectory()){
                listaCarpetas.add(elemento);
            }else {
                AnalizaNombreArchivo archivotxt = new AnalizaNombreArchivo(elemento,extension);
                if (archivotxt.getTxt().equals("SI")) {
                    listaArchivos.add(elemento);
                }
            }
        }
    }

    private void uneDirectorio(){
        ordenaDirectorio();
        // Folders are appended before files. For example, folders "b" and "a" plus the file
        // "x.txt" give "a", "b", "x.txt".
        listaDirectorio.addAll(listaCarpetas);
        listaDirectorio.addAll(listaArchivos);
    }

    private void ordenaDirectorio(){
        Collections.sort(listaCarpetas);
        Collections.sort(listaArchivos);
    }

    private void clasificaDirectorio(){
        // Clearing the list keeps repeated calls from growing it. Each entry is checked on disk
        // again, so an entry removed since the listing is tagged "ARCHIVO".
        listaTipoElemento.clear();
        for (int contador=0;contador<listaDirectorio.size();contador++){
            String ruta = directorioActual.getAbsolutePath()+ File.separator+listaDirectorio.get(contador);
            File archivo = new File(ruta);
            if (archivo.isDirectory() ){
                listaTipoElemento.add("CARPETA");
            }else {
                listaTipoElemento.add("ARCHIVO");
            }
        }
    }

    public ArrayList<String> getListaDirectoriosCarpetaYArchivos() {
        iniciaVariables();
        consultaDirectorio();
        ordenaDirectorio();
        uneDirectorio();
        return listaDirectorio;
    }

    public ArrayList<String> getListaTipoElemento(){
        clasificaDirectorio();
        return listaTipoElemento;
    }
}
