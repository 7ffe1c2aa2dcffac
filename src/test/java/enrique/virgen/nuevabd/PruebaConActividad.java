/*
 * Base for the tests that drive BaseDeDatos through its views, menu and toasts. Before each test
 * shared storage is marked mounted and its root folder is made. Tests put their files there, then
 * call inicia, which builds a new activity and replaces actividad and controlador. Every tap and
 * menu click drains the main looper, so fragment changes posted by the click are done before the
 * next assertion.
 */
package enrique.virgen.nuevabd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives BaseDeDatos as a user would, on shared storage that each test fills itself.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaConActividad {

    /**
     * Shared storage root, filled by each test with its own files.
     */
    protected File raiz;
    protected BaseDeDatos actividad;
    /**
     * Kept so a test can recreate the same activity, as on rotation.
     */
    protected ActivityController<BaseDeDatos> controlador;

    @Before
    public void montaAlmacenamiento() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The root is read after the state is set; mkdirs ensures it exists before tests write
        // into it.
        raiz = Environment.getExternalStorageDirectory();
        raiz.mkdirs();
    }

    protected void inicia() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when it returns.
        controlador = Robolectric.buildActivity(BaseDeDatos.class).setup();
        actividad = controlador.get();
    }

    protected void espera() {
        // Runs every message queued on the main looper, such as committed fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void toca(int id) {
        toca(actividad.findViewById(id));
    }

    protected void toca(View vista) {
        // performClick runs the listener at once; espera then handles whatever it posted.
        vista.performClick();
        espera();
    }

    /** Taps the icon of the row whose label is texto, in the list with the given id. */
    protected void tocaFila(int lista, String texto) {
        ViewGroup filas = actividad.findViewById(lista);
        for (int i = 0; i < filas.getChildCount(); i++) {
            ViewGroup fila = (ViewGroup) filas.getChildAt(i);
            // Rows are matched on the label at child 1 and tapped on the icon at child 0; the
            // first match wins.
            if (((TextView) fila.getChildAt(1)).getText().toString().equals(texto)) {
                toca(fila.getChildAt(0));
                return;
            }
        }
        // Fails the test at once when no row has that label.
        throw new AssertionError("no row " + texto);
    }

    /** The labels of a list's rows, in order. */
    protected List<String> filas(int lista) {
        ViewGroup filas = actividad.findViewById(lista);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < filas.getChildCount(); i++) {
            // Assumes each child of the list is a row group with its label at index 1.
            textos.add(((TextView) ((ViewGroup) filas.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return textos;
    }

    protected void escribe(int id, String texto) {
        ((EditText) actividad.findViewById(id)).setText(texto);
    }

    protected void menu(int id) {
        // Fires the item as if chosen from the options menu, without opening the menu.
        shadowOf(actividad).clickMenuItem(id);
        espera();
    }

    protected Fragment pantalla() {
        // The screen is whichever fragment sits in the activity's main container.
        return actividad.getSupportFragmentManager().findFragmentById(R.id.layoutPrincipalActividadBaseDAtos);
    }

    protected String mensaje() {
        // Text of the latest toast, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected String texto(int id) {
        return actividad.getString(id);
    }

    protected static File escribeArchivo(File archivo, String contenido) throws IOException {
        // Parent folders are made first, so nested paths such as agenda/clientes.tbd take one
        // call.
        archivo.getParentFile().mkdirs();
        try (FileWriter escritor = new FileWriter(archivo)) {
            escritor.write(contenido);
        }
        return archivo;
    }

    protected static String lee(File archivo) throws IOException {
        // Files are compared as UTF-8 text byte for byte, so trailing newlines count.
        return new String(Files.readAllBytes(archivo.toPath()), "UTF-8");
    }

    /** Opens the project NAME.vbd at the storage root through Existente: shows its table list. */
    protected void abreProyecto(String nombre) throws IOException {
        // An empty .vbd and a folder of the same name are enough for the app to open a project.
        escribeArchivo(new File(raiz, nombre + ".vbd"), "");
        new File(raiz, nombre).mkdirs();
        inicia();
        toca(R.id.btnExistente);
        tocaFila(R.id.lytElementosDelDirectorio, nombre + ".vbd");
    }
}
