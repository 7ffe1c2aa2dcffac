/*
 * Lists the files with a given extension in a directory, after first checking the directory
 * through ClaseExisteCarperaCrea. Only when that check reports "SI" is
 * ElementosArchivoConExtension asked for the list. Otherwise getArchivosConExtension returns the
 * empty list made in the constructor rather than null.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.elementosdirectorio.ElementosArchivoConExtension;
import enrique.virgen.nuevabd.utilerias.preguntasiexistecarpeta.ClaseExisteCarperaCrea;

import java.io.File;
import java.util.ArrayList;

public class ClaseRecuperaElementosConExtension {
    private ArrayList<String> archivosConExtension;
    File directorioActual;
    String extension;

    public ClaseRecuperaElementosConExtension(File directorioActual, String extension) {
        archivosConExtension=new ArrayList<>();
        this.directorioActual=directorioActual;
        this.extension=extension;
    }
    private void recuperaElementosDirectorio(){
        ClaseExisteCarperaCrea claseExisteCarperaCrea=new ClaseExisteCarperaCrea(directorioActual);
        // Any answer other than "SI" skips the listing, so callers receive an empty list instead
        // of an exception when the folder check fails.
        if(claseExisteCarperaCrea.getCarpetaCreada().equals("SI")){
            ElementosArchivoConExtension elementosArchivoConExtension=
                    new ElementosArchivoConExtension(directorioActual,extension);
            archivosConExtension=elementosArchivoConExtension.getListaArchivos();
        }
    }

    public ArrayList<String> getArchivosConExtension() {
        recuperaElementosDirectorio();
        return archivosConExtension;
    }
}
