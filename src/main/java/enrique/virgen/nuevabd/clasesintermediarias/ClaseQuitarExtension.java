/*
 * Returns a file name with its extension removed, by delegating to QuitaExtencion. The work is
 * redone on every getNombreArchivo call, always from the name given to the constructor.
 */
package enrique.virgen.nuevabd.clasesintermediarias;

import enrique.virgen.nuevabd.utilerias.quitapunto.QuitaExtencion;

public class ClaseQuitarExtension {
    private String nombreArchivo;
    private String nombreSinExtension;

    public ClaseQuitarExtension(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    private void llamaQuitaExtencion(){
        QuitaExtencion quitaExtencion=new QuitaExtencion(nombreArchivo);
        nombreSinExtension=quitaExtencion.getNombreArchivo();
    }

    public String getNombreArchivo() {
        llamaQuitaExtencion();
        return nombreSinExtension;
    }
}
