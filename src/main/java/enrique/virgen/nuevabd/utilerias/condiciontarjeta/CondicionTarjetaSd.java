package enrique.virgen.nuevabd.utilerias.condiciontarjeta;

import android.os.Environment;

public class CondicionTarjetaSd {
    //Declaracion de varibles
   String estado = Environment.getExternalStorageState();
   private String sd;
    //Metodo que verifica el estado del almacenamiento externo
    private void estadoTarjeta(){
            // The value is one of "ESCRITURA", "LECTURA" or "DESACTIVADA"; every state other than
            // mounted or mounted read-only, such as removed or shared, counts as "DESACTIVADA".
            if (estado.equals(Environment.MEDIA_MOUNTED)) {
                //se puede leer y escribir en la memoria externa
                sd = "ESCRITURA";

            } else if (estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                //La memoria externa solo se puede leer
               sd = "LECTURA";
            } else {
                //No hay memoria disponible para leer y escribir
                sd = "DESACTIVADA";
            }
    }
    //Obtenemos el estado del almacenamiento externo
    public String getEstadoTarjeta() {
        // The classification runs on each call, but always against the state captured at
        // construction.
        estadoTarjeta();
        return sd;
    }
}
