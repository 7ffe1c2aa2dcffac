/*
 * Checks a folder and a file on disk and returns "SI" if either exists, "NO" only when both are
 * absent; each getExisten call queries the filesystem again.
 */
package enrique.virgen.nuevabd.utilerias.revisionarchivoycarpetaexiste;

import java.io.File;

//obtiene si la carpeta y archivo existen

public class ComprobacionExistenciaArchivoYCarpeta {

    private String existe;
    File direccionCarpeta;
    File direccionArchivo;

    public ComprobacionExistenciaArchivoYCarpeta(File direccionCarpeta, File direccionArchivo){
            this.direccionCarpeta = direccionCarpeta;
            this.direccionArchivo = direccionArchivo;
    }

    private void CompruebaInexistencia(){

        // The file is consulted only when the folder is missing, so a null file argument fails
        // only in that case.
        if(!direccionCarpeta.exists()){
            if(!direccionArchivo.exists()){
                existe = "NO";
            }else{
                existe = "SI";
            }
        }else{
            existe = "SI";
        }
    }

    public String getExisten(){
        CompruebaInexistencia();
        return existe;
    }
}
