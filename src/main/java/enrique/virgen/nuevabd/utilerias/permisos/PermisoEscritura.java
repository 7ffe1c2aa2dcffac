/*
 * Asks Android for the WRITE_EXTERNAL_STORAGE permission on behalf of the given activity when
 * concedePermisos is called. If the permission is already granted, nothing happens. If the system
 * says a rationale should be shown, the code only logs a message; otherwise it opens the
 * permission dialog.
 */
package enrique.virgen.nuevabd.utilerias.permisos;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermisoEscritura{
    Activity actividad;
    /**
     * Request code passed to requestPermissions. It comes back in the activity's
     * onRequestPermissionsResult so the answer can be matched to this request.
     */
    private static final int permisosEscritura=1;


    public PermisoEscritura(Activity actividad) {
        this.actividad = actividad;
    }

    private void PermisoEscribir(){
        if (ContextCompat.checkSelfPermission(actividad,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(actividad, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i("Mensaje", "hola");
            } else {
                // The request is asynchronous, so the user's answer is not known when this method
                // returns.
                ActivityCompat.requestPermissions(actividad, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permisosEscritura);
            }
        }
    }
    public void concedePermisos(){
        PermisoEscribir();
    }
}
