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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void conAlmacenamientoMuestraElInicioYGuardaLaConfiguracionPorDefecto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseDeDatos actividad = Robolectric.buildActivity(BaseDeDatos.class).setup().get();

        assertFalse(actividad.isFinishing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(actividad).getLastRequestedPermission().requestedPermissions[0]);
        Button nuevo = actividad.findViewById(R.id.btnNuevo);
        Button existente = actividad.findViewById(R.id.btnExistente);
        assertEquals("Nuevo", nuevo.getText().toString());
        assertEquals("Existente", existente.getText().toString());
        assertTrue(nuevo.isShown() && existente.isShown());
        assertEquals("Anuncio", ((TextView) actividad.findViewById(R.id.adView)).getText().toString());
        File configuracion = new File(actividad.getFilesDir(), "configuracion.txt");
        assertEquals("claro\n20\nnegro", new String(Files.readAllBytes(configuracion.toPath()), "UTF-8"));
    }

    @Test
    public void sinAlmacenamientoEscribibleSeCierra() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        BaseDeDatos actividad = Robolectric.buildActivity(BaseDeDatos.class).setup().get();

        assertTrue(actividad.isFinishing());
    }
}
