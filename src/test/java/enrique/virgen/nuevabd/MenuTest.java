/*
 * Drives the options menu and checks what each item does. Table items are refused with a toast
 * until a project is open. Theme items change the main layout's background, and color and size
 * items restyle the screen being shown. Each of these choices is written to configuracion.txt.
 * Persistence is checked by calling inicia again, which builds a fresh activity that must read the
 * saved file back.
 */
package enrique.virgen.nuevabd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import enrique.virgen.nuevabd.fragmentoinicio.FragmentoEnBlanco;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoNuevaTabla;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoTablasCreadas;

import org.junit.Test;

import java.io.File;

public class MenuTest extends PruebaConActividad {

    private String configuracion() throws Exception {
        return lee(new File(actividad.getFilesDir(), "configuracion.txt"));
    }

    /**
     * Compares backgrounds by the drawable resource they were created from, through the
     * Robolectric shadow, not by pixels.
     */
    private int fondo() {
        return shadowOf(actividad.findViewById(R.id.layoutPrincipal).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tablasSinProyectoSeRechazanYConProyectoSeAbren() throws Exception {
        inicia();
        // No project is open yet, so the item shows the fracasotablas toast instead of changing
        // screen.
        menu(R.id.nuevaTabla);
        assertEquals(texto(R.string.fracasotablas), mensaje());
        menu(R.id.listaTabla);
        // The blank fragment stays when the table list is requested without a project.
        assertTrue(pantalla() instanceof FragmentoEnBlanco);

        abreProyecto("agenda");
        menu(R.id.nuevaTabla);
        assertTrue(pantalla() instanceof FragmentoNuevaTabla);
        menu(R.id.listaTabla);
        assertTrue(pantalla() instanceof FragmentoTablasCreadas);
        menu(R.id.baseDeDatos);
        assertTrue(pantalla() instanceof FragmentoEnBlanco);
    }

    @Test
    public void cadaTemaSeGuardaYVuelveAlIniciar() throws Exception {
        // The arrays are parallel: the theme item at index i must give the drawable at the same
        // index, e.g. temaVerde at 2 gives estiloverde.
        int[] temas = {R.id.temaClaro, R.id.temaObscuro, R.id.temaVerde, R.id.temaAzul, R.id.temaAmarillo,
                R.id.temaAlfombra, R.id.temaAlfombra2, R.id.temaMadera1, R.id.temaMadera2, R.id.temaMadera3,
                R.id.temaMadera4, R.id.temaPiedra, R.id.temaRoca, R.id.temaTronco, R.id.temaTierra};
        int[] fondos = {R.drawable.estiloblanco, R.drawable.estilonegro, R.drawable.estiloverde,
                R.drawable.estiloazul, R.drawable.estiloamarillo, R.drawable.alfombra, R.drawable.alfombra2,
                R.drawable.madera1, R.drawable.madera2, R.drawable.madera3, R.drawable.madera4,
                R.drawable.piedra, R.drawable.roca, R.drawable.tronco, R.drawable.tierra};
        for (int i = 0; i < temas.length; i++) {
            // Each iteration starts a fresh activity, which reads what the previous iteration
            // saved.
            inicia();
            menu(temas[i]);
            assertEquals(fondos[i], fondo());
            // Restarting shows the theme was written and reapplied, not only shown.
            inicia();
            assertEquals(fondos[i], fondo());
        }
        // tierra, the last theme picked, ends up as the file's first line.
        assertTrue(configuracion().startsWith("tierra\n"));
    }

    @Test
    public void tamanoYColorDelInicioSeAplicanGuardanYVuelven() throws Exception {
        inicia();
        menu(R.id.colorRojo);
        // tamano3 gives a size of 60; the theme stays at the default claro, so the file reads
        // claro, 60, rojo.
        menu(R.id.tamano3);
        TextView nuevo = actividad.findViewById(R.id.btnNuevo);
        assertEquals(actividad.getColor(R.color.colorRojo), nuevo.getCurrentTextColor());
        assertEquals(60f, nuevo.getTextSize(), 0.1f);
        assertEquals("claro\n60\nrojo", configuracion());

        inicia();
        nuevo = actividad.findViewById(R.id.btnNuevo);
        assertEquals(actividad.getColor(R.color.colorRojo), nuevo.getCurrentTextColor());
        assertEquals(60f, nuevo.getTextSize(), 0.1f);
    }

    @Test
    public void tamanoYColorEnNuevaTablaSeAplicanYGuardan() throws Exception {
        // Opening the project first means the new-table item is accepted.
        abreProyecto("agenda");
        menu(R.id.nuevaTabla);
        menu(R.id.colorAzul2);
        menu(R.id.tamano2);
        TextView nombre = actividad.findViewById(R.id.edtNombreTabla);
        assertEquals(actividad.getColor(R.color.colorAzul2), nombre.getCurrentTextColor());
        // tamano2 gives 40, on this screen as on the start screen.
        assertEquals(40f, nombre.getTextSize(), 0.1f);
        assertEquals("claro\n40\nazul2", configuracion());
    }

    @Test
    public void tamanoEnLaListaDeTablasSigueEnLosRegistrosConSusIconos() throws Exception {
        // One record with two fields: the table list shows one row and the record screen two
        // fields.
        escribeArchivo(new File(raiz, "agenda/clientes.tbd"), "Ana:::::Lima:::::");
        abreProyecto("agenda");
        menu(R.id.tamano2);
        // Each row is a group with the icon at child 0 and the label at child 1, the same layout
        // tocaFila relies on.
        ViewGroup fila = (ViewGroup) ((ViewGroup) actividad.findViewById(R.id.lytTablasCreadas)).getChildAt(0);
        assertEquals(R.drawable.tablados, shadowOf(((ImageView) fila.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(40f, ((TextView) fila.getChildAt(1)).getTextSize(), 0.1f);

        tocaFila(R.id.lytTablasCreadas, "clientes.tbd");
        // The size chosen on the list screen carries over to the record screen; the color is
        // chosen here.
        menu(R.id.colorVerde2);
        TextView campo = (TextView) ((ViewGroup) actividad.findViewById(R.id.lytDatosDeLaTabla)).getChildAt(0);
        assertEquals(40f, campo.getTextSize(), 0.1f);
        assertEquals(actividad.getColor(R.color.colorVerde2), campo.getCurrentTextColor());
        ImageView guardar = actividad.findViewById(R.id.btnGuardar);
        // The save icon shows sv2o before Modificar and sv2 after, so it changes when modify mode
        // starts.
        assertEquals(R.drawable.sv2o, shadowOf(guardar.getDrawable()).getCreatedFromResId());
        toca(R.id.btnModificar);
        assertEquals(R.drawable.sv2, shadowOf(guardar.getDrawable()).getCreatedFromResId());
        // Size 40 and color verde2 both reach the file, and the theme is unchanged.
        assertEquals("claro\n40\nverde2", configuracion());
    }
}
