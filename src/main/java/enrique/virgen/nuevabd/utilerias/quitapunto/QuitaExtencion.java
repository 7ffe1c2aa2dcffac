/*
 * Returns a file name minus its last four characters, recomputed on every getter call.
 */
package enrique.virgen.nuevabd.utilerias.quitapunto;

//quita extencion del nombre de archivo

public class QuitaExtencion {

    private String nombreArchivo;
    private String nombreSinExtencion;

    public QuitaExtencion(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    private void quitaExtencion(){
        // Expects a four-character suffix: "datos.csv" gives "datos"; names under four characters
        // throw.
        nombreSinExtencion = nombreArchivo.substring(0,nombreArchivo.length()-4);
    }

    public String getNombreArchivo(){
       quitaExtencion();
        return nombreSinExtencion;
    }
}
