/*
 * Lists the entries of a directory for a given extension through ElementosArchivosCarpetas, plus a
 * second list from the same scan describing each entry's type. getArchivosYCarpetas must be called
 * first, because it does the scan and stores the list that getTipoElemento returns. Until then
 * getTipoElemento returns null.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.elementosdirectorio.ElementosArchivosCarpetas;

import java.io.File;
import java.util.ArrayList;

public class ClaseRecuperaArchivosCarpetas {
    File directorioActual;
    String extension;
    private ArrayList<String> archivosYCarpetas;
    private ArrayList<String> listaTipoElemento;
    private ElementosArchivosCarpetas elementosArchivosCarpetas;

    public ClaseRecuperaArchivosCarpetas(File directorioActual,String extension) {
        archivosYCarpetas=new ArrayList<>();
        this.directorioActual=directorioActual;
        this.extension=extension;
    }

    private void recuperaElementosDirectorio(){
        elementosArchivosCarpetas=new ElementosArchivosCarpetas(directorioActual,extension);
        archivosYCarpetas=elementosArchivosCarpetas.getListaDirectoriosCarpetaYArchivos();

    }

    public ArrayList<String> getArchivosYCarpetas() {
        recuperaElementosDirectorio();
        // The type list comes from the same ElementosArchivosCarpetas object as the names, so both
        // lists reflect one scan of the directory.
        listaTipoElemento=elementosArchivosCarpetas.getListaTipoElemento();
        return archivosYCarpetas;
    }

    public ArrayList<String> getTipoElemento() {
        return listaTipoElemento;
    }
}
