/*
 * Checks the start screen of BaseDeDatos. With writable shared storage it requests write
 * permission, shows the Nuevo and Existente buttons and the ad banner, and writes a default
 * configuration file. With read-only storage the activity closes itself. A configuration file with
 * too few lines keeps its values and gets the rest completed.
 */
package enrique.virgen.nuevabd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class InicioTest extends PruebaConActividad {

    @Test
    public void conAlmacenamientoMuestraElInicioYGuardaLaConfiguracionPorDefecto() throws Exception {
        inicia();

        assertFalse(actividad.isFinishing());
        // Only the first requested permission is checked; no answer to the request is simulated.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(actividad).getLastRequestedPermission().requestedPermissions[0]);
        Button nuevo = actividad.findViewById(R.id.btnNuevo);
        Button existente = actividad.findViewById(R.id.btnExistente);
        assertEquals("Nuevo", nuevo.getText().toString());
        assertEquals("Existente", existente.getText().toString());
        assertTrue(nuevo.isShown() && existente.isShown());
        // The banner's text is set when loadAd runs, so this shows the activity loaded it.
        assertEquals("Anuncio", ((TextView) actividad.findViewById(R.id.adView)).getText().toString());
        // Theme, text size and color, one per line, with no newline after the last.
        assertEquals("claro\n20\nnegro", lee(new File(actividad.getFilesDir(), "configuracion.txt")));
    }

    @Test
    public void sinAlmacenamientoEscribibleSeCierra() {
        // Replaces the MEDIA_MOUNTED state set in the base class's @Before, and must come before
        // inicia.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        inicia();

        assertTrue(actividad.isFinishing());
    }

    @Test
    public void configuracionCortaConservaLoLeidoYCompletaElResto() throws Exception {
        // Written before inicia so the activity reads it at start; it holds only two of the three
        // lines.
        File configuracion = escribeArchivo(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "configuracion.txt"), "verde\n40");
        inicia();

        // verde and 40 are kept and the missing color line is filled with the default negro.
        assertEquals("verde\n40\nnegro", lee(configuracion));
        assertEquals(R.drawable.estiloverde,
                shadowOf(actividad.findViewById(R.id.layoutPrincipal).getBackground()).getCreatedFromResId());
        // The size read from the file reaches the start buttons; 0.1 absorbs float rounding.
        assertEquals(40f, ((TextView) actividad.findViewById(R.id.btnNuevo)).getTextSize(), 0.1f);
    }
}
