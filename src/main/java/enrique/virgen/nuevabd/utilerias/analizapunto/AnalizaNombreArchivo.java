/*
 * Tells whether a file name's extension, the text after its last dot, begins with a given
 * extension, returning "SI" or "NO" as a string; getTxt reruns the check on each call.
 */
package enrique.virgen.nuevabd.utilerias.analizapunto;

public class AnalizaNombreArchivo {
    String extensionFija, nombreArchivo;
    private String coincideExtension = "NO";
    int lExt;

    public AnalizaNombreArchivo(String nombreArchivo, String extensionFija){
        this.nombreArchivo = nombreArchivo;
        this.extensionFija = extensionFija;
        lExt = extensionFija.length();
    }

    // Busca el último punto y compara lo que le sigue con la extensión
    private void analizaElNombreDelArchivo(){
        String extensionArchivo;
        int lNombre = nombreArchivo.length() - 1;
        // Scans from the end, so "a.b.tbd" checks only "tbd"; a name with no dot keeps "NO".
        for (int i = lNombre; i >= 0; i--) {
            String c =  nombreArchivo.substring(i, i + 1);
            if(c.equals(".")){
                try {
                    // Takes exactly lExt characters and lowercases them, e.g. "x.TBD" with "tbd"
                    // gives "SI"; too few characters throw and yield "NO".
                    extensionArchivo = nombreArchivo.substring(i + 1, i + 1 + lExt).toLowerCase();
                }catch (Exception e){
                    extensionArchivo = "NO";
                }
                if(extensionArchivo.equals(extensionFija)){
                    coincideExtension = "SI";
                }//if equals
                else{
                    coincideExtension = "NO";
                }
                break;
            }//if
        }//for
    }

    public String getTxt(){
        analizaElNombreDelArchivo();
        return coincideExtension;
    }
}
