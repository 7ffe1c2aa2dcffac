/*
 * Drives work on tables inside an open project. It covers creating a table, listing only .tbd
 * files and keeping the open table across a rebuild of the activity. It also covers adding,
 * browsing, modifying and deleting records, and the search screen that lists them all. Record
 * fields are EditTexts in lytDatosDeLaTabla: campos reads them in order and llenaCampos types into
 * them, so each test can compare the screen with the file.
 */
package enrique.virgen.nuevabd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import enrique.virgen.nuevabd.fragmentosdelproyecto.DatosDeLaTabla;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoNuevaTabla;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoRegistros;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoTablasCreadas;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TablaTest extends PruebaConActividad {

    /**
     * Assumes every child of the field list is an EditText.
     */
    private List<String> campos() {
        ViewGroup lista = actividad.findViewById(R.id.lytDatosDeLaTabla);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            textos.add(((EditText) lista.getChildAt(i)).getText().toString());
        }
        return textos;
    }

    private void llenaCampos(String... valores) {
        ViewGroup lista = actividad.findViewById(R.id.lytDatosDeLaTabla);
        // Writes only as many fields as values are given; later fields keep their text.
        for (int i = 0; i < valores.length; i++) {
            ((EditText) lista.getChildAt(i)).setText(valores[i]);
        }
    }

    @Test
    public void nuevaTablaEscribeUnaLineaDeCamposVaciosYAbreSusRegistros() throws Exception {
        abreProyecto("agenda");
        menu(R.id.nuevaTabla);
        assertTrue(pantalla() instanceof FragmentoNuevaTabla);

        escribe(R.id.edtNumeroCampos, "3");
        // The table name is still empty, so saving is refused and the new-table screen stays.
        toca(R.id.imgGuardar);
        assertTrue(pantalla() instanceof FragmentoNuevaTabla);

        escribe(R.id.edtNombreTabla, "clientes");
        toca(R.id.imgGuardar);
        // Three fields give one line of three empty markers, with no trailing newline.
        assertEquals("*******:::::*******:::::*******:::::", lee(new File(raiz, "agenda/clientes.tbd")));
        assertTrue(pantalla() instanceof DatosDeLaTabla);
        // Empty markers are shown as empty fields.
        assertEquals(Arrays.asList("", "", ""), campos());
    }

    @Test
    public void cancelarNuevaTablaMuestraLaListaDeTablas() throws Exception {
        abreProyecto("agenda");
        menu(R.id.nuevaTabla);
        toca(R.id.imgCancelar);
        assertTrue(pantalla() instanceof FragmentoTablasCreadas);
    }

    @Test
    public void listaDeTablasSoloTbdYAbreLaElegida() throws Exception {
        escribeArchivo(new File(raiz, "agenda/clientes.tbd"), "Ana:::::Lima:::::");
        escribeArchivo(new File(raiz, "agenda/ventas.tbd"), "Pan:::::3:::::");
        escribeArchivo(new File(raiz, "agenda/notas.txt"), "x");
        // A folder named sub.tbd must not be listed, nor notas.txt.
        new File(raiz, "agenda/sub.tbd").mkdirs();
        abreProyecto("agenda");
        assertEquals(Arrays.asList("clientes.tbd", "ventas.tbd"), filas(R.id.lytTablasCreadas));

        tocaFila(R.id.lytTablasCreadas, "ventas.tbd");
        assertTrue(pantalla() instanceof DatosDeLaTabla);
        assertEquals(Arrays.asList("Pan", "3"), campos());
    }

    @Test
    public void alGirarSigueLaTablaAbiertaSinOtraPantallaEncima() throws Exception {
        escribeArchivo(new File(raiz, "agenda/ventas.tbd"), "Pan:::::3:::::");
        abreProyecto("agenda");
        tocaFila(R.id.lytTablasCreadas, "ventas.tbd");

        // Rebuilds the activity as on rotation; the old reference must be replaced with the new
        // one.
        controlador.recreate();
        actividad = controlador.get();
        espera();
        // A single fragment means the restored table screen was not stacked with another one.
        assertEquals(1, actividad.getSupportFragmentManager().getFragments().size());
        assertTrue(pantalla() instanceof DatosDeLaTabla);
        assertEquals(Arrays.asList("Pan", "3"), campos());
    }

    @Test
    public void registrosNuevoNavegarModificarYEliminar() throws Exception {
        File tabla = escribeArchivo(new File(raiz, "agenda/clientes.tbd"), "Nombre:::::Ciudad:::::");
        abreProyecto("agenda");
        tocaFila(R.id.lytTablasCreadas, "clientes.tbd");
        // Saving stays disabled until Nuevo or Modificar is tapped.
        assertFalse(actividad.findViewById(R.id.btnGuardar).isEnabled());

        toca(R.id.btnNuevo);
        assertTrue(actividad.findViewById(R.id.btnGuardar).isEnabled());
        // Deleting is disabled while a new record is being entered.
        assertFalse(actividad.findViewById(R.id.btnEliminar).isEnabled());
        assertEquals(Arrays.asList("", ""), campos());
        llenaCampos("Ana", "Lima");
        toca(R.id.btnGuardar);
        assertEquals(texto(R.string.exitoguardarcampo), mensaje());
        toca(R.id.btnNuevo);
        // A blank value is saved as the empty marker, like an empty one.
        llenaCampos("Luis", " ");
        toca(R.id.btnGuardar);
        // New records are appended; the first line is an ordinary record, not a header.
        assertEquals("Nombre:::::Ciudad:::::\nAna:::::Lima:::::\nLuis:::::*******:::::", lee(tabla));
        // After a save the screen goes back to the first record.
        assertEquals(Arrays.asList("Nombre", "Ciudad"), campos());

        toca(R.id.btnAdelante);
        // Two steps forward from record 0 reach record 2, the last.
        toca(R.id.btnAdelante);
        assertEquals(Arrays.asList("Luis", ""), campos());
        toca(R.id.btnAdelante);
        // At the last record Adelante leaves the screen as it is.
        assertEquals(Arrays.asList("Luis", ""), campos());
        toca(R.id.btnAtras);
        assertEquals(Arrays.asList("Ana", "Lima"), campos());

        toca(R.id.btnModificar);
        llenaCampos("Ana María", "");
        // The accented name must come back unchanged from the file.
        toca(R.id.btnGuardar);
        assertEquals(texto(R.string.exitomodificacampo), mensaje());
        // Only the record on screen is rewritten, and its empty field becomes the empty marker.
        assertEquals("Nombre:::::Ciudad:::::\nAna María:::::*******:::::\nLuis:::::*******:::::", lee(tabla));
        assertEquals(Arrays.asList("Ana María", ""), campos());

        // Deletes the record on screen, the one at index 1.
        toca(R.id.btnEliminar);
        assertEquals(texto(R.string.exitoeliminararchivo), mensaje());
        assertEquals("Nombre:::::Ciudad:::::\nLuis:::::*******:::::", lee(tabla));
        // This delete removes the first line, so after a delete the screen had moved to the first
        // record.
        toca(R.id.btnEliminar);
        assertEquals("Luis:::::*******:::::", lee(tabla));
        toca(R.id.btnEliminar);
        // Deleting the only remaining record is refused with a toast, and the file is kept.
        assertEquals(texto(R.string.fracasoeliminararchivo), mensaje());
        assertEquals("Luis:::::*******:::::", lee(tabla));
        assertEquals(Arrays.asList("Luis", ""), campos());
    }

    @Test
    public void buscarMuestraTodosLosRegistrosEnFilasAlternadas() throws Exception {
        escribeArchivo(new File(raiz, "agenda/clientes.tbd"),
                "Nombre:::::Ciudad:::::Edad:::::\nAna:::::Lima:::::30:::::\nLuis:::::*******:::::41:::::");
        abreProyecto("agenda");
        tocaFila(R.id.lytTablasCreadas, "clientes.tbd");
        toca(R.id.btnBuscar);
        assertTrue(pantalla() instanceof FragmentoRegistros);

        ViewGroup filas = actividad.findViewById(R.id.lytContenedorRegistros);
        // One row per record, including the first line.
        assertEquals(3, filas.getChildCount());
        LinearLayout ultima = (LinearLayout) filas.getChildAt(2);
        assertEquals(3, ultima.getChildCount());
        // Each row holds one view per field; 41 is the last record's third field.
        assertEquals("41", ((TextView) ultima.getChildAt(2)).getText().toString());
        assertEquals(actividad.getColor(R.color.colorClaro),
                ((ColorDrawable) filas.getChildAt(0).getBackground()).getColor());
        assertEquals(actividad.getColor(R.color.colorBlanco),
                ((ColorDrawable) filas.getChildAt(1).getBackground()).getColor());
    }
}
