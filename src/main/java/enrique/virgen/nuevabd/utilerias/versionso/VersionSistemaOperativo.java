package enrique.virgen.nuevabd.utilerias.versionso;

import android.os.Build;

//clase para obtener la version del android

public class VersionSistemaOperativo {

    public static String version(){ //devuelve SUPERIOR si es mayor o igual a android 6.0, INFERIOR si es menor
        // Build.VERSION_CODES.M is API level 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return "SUPERIOR";
        else
            return "INFERIOR";
    }
}
