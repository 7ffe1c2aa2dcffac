/*
 * Returns the names of the folders inside a directory by delegating to ElementosDirectorio on each
 * getCarpetas call.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.elementosdirectorio.ElementosDirectorio;

import java.io.File;
import java.util.ArrayList;

public class ClaseRecuperaElementosDirectorio {
    File directorioActual;
    private ArrayList<String> carpetas;

    public ClaseRecuperaElementosDirectorio(File directorioActual) {
        carpetas=new ArrayList<>();
        this.directorioActual=directorioActual;
    }

    private void recuperaElementosDirectorio(){
        ElementosDirectorio elementosDirectorio;
        elementosDirectorio=new ElementosDirectorio(directorioActual);
        // The empty list made in the constructor is replaced by whatever ElementosDirectorio
        // returns, so it is only seen if the scan is never run.
        carpetas=elementosDirectorio.getListaDirectoriosCarpeta();
    }

    public ArrayList<String> getCarpetas() {
        recuperaElementosDirectorio();
        return carpetas;
    }
}
