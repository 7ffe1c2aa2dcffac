/*
 * Reports whether a file name is missing, returning "SI" for null or empty and "NO" otherwise.
 */
package enrique.virgen.nuevabd.utilerias.revisaarchivovacio;

//revisa si el nombre del archivo esta vacio

public class RevisaNombreArchivoVacio {

    private String vacio;
    String nombreArchivo;

    public RevisaNombreArchivoVacio(String nombreArchivo){
        this.nombreArchivo = nombreArchivo;
    }

    private void compruebaVacio(){

        // Null is checked first so equals never runs on null; a name made of spaces yields "NO".
        if(nombreArchivo == null || nombreArchivo.equals("")){
            vacio = "SI";
        }else{
            vacio = "NO";
        }
    }

    public String getVacio(){
        compruebaVacio();
        return vacio;
    }
}
