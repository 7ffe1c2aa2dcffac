/*
 * Creates a table file whose first line holds nFilas placeholder cells, after checking that the
 * name and the count are usable. getExitoCreacion chains compruebaNombreArchivo, compruebaNFilas
 * and creaArchivoYContenido, and each step calls the next only on success. Any failed check leaves
 * exitoCreacion as "NO", and only a successful write through CreaArchivoYContenido gives "SI".
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.creaarchivocontenido.CreaArchivoYContenido;
import enrique.virgen.nuevabd.utilerias.revisaarchivovacio.RevisaNombreArchivoVacio;

import java.io.File;

public class ClaseGuardaTabla {
    String nombreArchivo;
    String extension;
    String nFilas ;
    String separacion;
    private String exitoCreacion;
    private File directorioActual;

    public ClaseGuardaTabla(File directorioActual, String nombreArchivo, String extension, String nFilas
            , String separacion) {
        this.directorioActual = directorioActual;
        this.nombreArchivo = nombreArchivo;
        this.extension = extension;
        this.nFilas = nFilas;
        this.separacion = separacion;
    }

    /**
     * A blank name returns "NO" before nFilas is even examined.
     */
    private void compruebaNombreArchivo(){
        RevisaNombreArchivoVacio revisaNombreArchivoVacio=
                new RevisaNombreArchivoVacio(nombreArchivo);
        if(revisaNombreArchivoVacio.getVacio().equals("NO")){
            compruebaNFilas();
        }else{
            exitoCreacion="NO";
        }
    }
    /**
     * nFilas must be non-blank and a positive integer; any other value gives "NO".
     */
    private void compruebaNFilas(){
        RevisaNombreArchivoVacio revisaNombreArchivoVacio=new RevisaNombreArchivoVacio(nFilas);
        if(revisaNombreArchivoVacio.getVacio().equals("NO")){
            try{
                // Text such as "3.5" or "abc", or a number beyond the int range, makes parseInt
                // throw and lands in the catch. Zero and negative counts take the else branch.
                if(Integer.parseInt(nFilas)>0){
                    creaArchivoYContenido();
                }else{
                    exitoCreacion="NO";
                }
            }catch (NumberFormatException error){
                exitoCreacion="NO";
            }
        }else{
            exitoCreacion="NO";
        }
    }
    private void creaArchivoYContenido(){
        StringBuilder contenidoArchivo=new StringBuilder();
        // Builds one line of placeholders, each followed by the separator; for example nFilas "3"
        // with "," gives "*******,*******,*******,". The count is parsed again on each loop test,
        // which cannot throw here because compruebaNFilas already parsed it.
        for (int i=0;i<Integer.parseInt(nFilas);i++){
            contenidoArchivo.append("*******").append(separacion);
        }
        // directorioActual is overwritten with the file path, so after this the field names the
        // file, not the folder, and an instance supports a single creation.
        directorioActual=new File(directorioActual.getAbsolutePath()+File.separator+nombreArchivo+extension);
        CreaArchivoYContenido creaArchivoYContenido=
                new CreaArchivoYContenido(directorioActual,contenidoArchivo.toString());
        if(creaArchivoYContenido.getArchivoGuardado().equals("SI")){
            exitoCreacion="SI";
        }else{
            exitoCreacion="NO";
        }

    }
    public String getExitoCreacion() {
        compruebaNombreArchivo();
        return exitoCreacion;
    }
}
