/*
 * Creates a new empty file named nombreArchivo plus extension inside directorioActual, along with
 * a folder of the same name without the extension. getExitoCreacion runs a chain of checks: the
 * name must not be blank, then neither path may already exist, then the folder is created, then
 * the empty file is written. It returns "SI" only if every step succeeds and "NO" at the first
 * failure.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.creaarchivovacio.GuardaArchivo;
import enrique.virgen.nuevabd.utilerias.creacarpeta.CreaCarpeta;
import enrique.virgen.nuevabd.utilerias.revisaarchivovacio.RevisaNombreArchivoVacio;
import enrique.virgen.nuevabd.utilerias.revisionarchivoycarpetaexiste.ComprobacionExistenciaArchivoYCarpeta;

import java.io.File;

public class ClaseGuardaArchivo {
    File directorioActual;
    String nombreArchivo;
    String extension;
    private String exitoCreacion;

    public ClaseGuardaArchivo(File directorioActual, String nombreArchivo, String extension) {
        this.directorioActual = directorioActual;
        this.nombreArchivo = nombreArchivo;
        this.extension = extension;
    }

    /**
     * A blank name stops the chain before any path is built or touched.
     */
    private void compruebaNombreArchivo(){
        RevisaNombreArchivoVacio revisaNombreArchivoVacio=
                new RevisaNombreArchivoVacio(nombreArchivo);
        if(revisaNombreArchivoVacio.getVacio().equals("NO")){
            compruebaArchivoYCarpetaRepetida();
        }else{
            exitoCreacion="NO";
        }
    }
    /**
     * Both paths sit directly under directorioActual; for "ventas" and ".txt" they are
     * .../ventas.txt and .../ventas. The folder is made before the file, so if the file write
     * fails the new folder stays on disk.
     */
    private void compruebaArchivoYCarpetaRepetida(){
        File rutaArchivo=new File(directorioActual.getAbsolutePath()+
                File.separator+nombreArchivo+extension);
        File rutaCarpeta=new File(directorioActual.getAbsolutePath()+
                File.separator+nombreArchivo);
        ComprobacionExistenciaArchivoYCarpeta
                comprobacionExistenciaArchivoYCarpeta=
                new ComprobacionExistenciaArchivoYCarpeta(rutaCarpeta,rutaArchivo);
        // Anything other than "NO" from the existence check returns "NO" before anything is
        // created.
        if(comprobacionExistenciaArchivoYCarpeta.getExisten().equals("NO")){
            CreaCarpeta creaCarpeta=new CreaCarpeta(rutaCarpeta);
            if(creaCarpeta.getCarpetaCreada().equals("SI")){
                GuardaArchivo guardaArchivo=new GuardaArchivo(rutaArchivo,"");
                if(guardaArchivo.getArchivoGuardado().equals("SI")){
                    exitoCreacion="SI";
                }else{
                    exitoCreacion="NO";
                }
            }else{
                exitoCreacion="NO";
            }
        }else{
            exitoCreacion="NO";
        }
    }

    public String getExitoCreacion() {
        compruebaNombreArchivo();
        return exitoCreacion;
    }
}
