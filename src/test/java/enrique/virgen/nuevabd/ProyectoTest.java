/*
 * Walks the project screens. Nuevo opens a folder browser in which a name is typed and saved.
 * Existente lists folders and .vbd files so that a project can be opened. Creating a project makes
 * NAME.vbd and a folder NAME in the folder being browsed. The activity's current folder then
 * becomes that folder, which later table screens use.
 */
package enrique.virgen.nuevabd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import enrique.virgen.nuevabd.fragmentoDirectorio.FragmentoCrearProyecto;
import enrique.virgen.nuevabd.fragmentoinicio.FragmentoEnBlanco;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoNuevaTabla;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoTablasCreadas;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class ProyectoTest extends PruebaConActividad {

    @Test
    public void nuevoProyectoEnUnaCarpetaYNombreVacioRechazado() {
        // docs holds exactly one subfolder, so entering it shows a single row.
        new File(raiz, "docs/sub").mkdirs();
        inicia();
        toca(R.id.btnNuevo);
        assertTrue(pantalla() instanceof FragmentoCrearProyecto);
        // Tapping a folder's row moves the browser into that folder.
        tocaFila(R.id.lytDirectorio, "docs");
        assertEquals(Arrays.asList("sub"), filas(R.id.lytDirectorio));

        // The name field is still empty, so saving is refused with a toast and the browser stays.
        toca(R.id.imgGuardar);
        assertEquals(texto(R.string.fracasocreacionproyecto), mensaje());
        assertTrue(pantalla() instanceof FragmentoCrearProyecto);

        escribe(R.id.edtNombreArchivo, "agenda");
        toca(R.id.imgGuardar);
        // The project is created inside the folder being browsed, not at the storage root.
        assertTrue(new File(raiz, "docs/agenda.vbd").isFile());
        assertTrue(new File(raiz, "docs/agenda").isDirectory());
        assertTrue(pantalla() instanceof FragmentoNuevaTabla);
        assertEquals(new File(raiz, "docs/agenda").getAbsolutePath(),
                actividad.getDirectorioActualCarpeta().getAbsolutePath());
    }

    @Test
    public void inicioYRegresarDelExplorador() throws Exception {
        new File(raiz, "docs/sub").mkdirs();
        // A plain file at the root, which the new-project browser must not list.
        escribeArchivo(new File(raiz, "notas.txt"), "x");
        new File(raiz, "otra").mkdirs();
        inicia();
        toca(R.id.btnNuevo);
        tocaFila(R.id.lytDirectorio, "docs");
        // imgInicio returns to the storage root from any depth.
        toca(R.id.imgInicio);
        assertEquals(Arrays.asList("docs", "otra"), filas(R.id.lytDirectorio));
        // imgRegresa leaves the browser for the blank start screen.
        toca(R.id.imgRegresa);
        assertTrue(pantalla() instanceof FragmentoEnBlanco);
    }

    @Test
    public void abrirProyectoMuestraCarpetasLuegoVbdYAbreSusTablas() throws Exception {
        new File(raiz, "zeta").mkdirs();
        escribeArchivo(new File(raiz, "notas.txt"), "x");
        // agenda holds one .tbd and one .txt, so the opened project must list only the table.
        escribeArchivo(new File(raiz, "agenda/clientes.tbd"), "*******:::::");
        escribeArchivo(new File(raiz, "agenda/leeme.txt"), "x");
        escribeArchivo(new File(raiz, "agenda.vbd"), "");
        escribeArchivo(new File(raiz, "banco.vbd"), "");
        inicia();
        toca(R.id.btnExistente);
        // Folders come first, then .vbd files, each group sorted by name; notas.txt is left out.
        assertEquals(Arrays.asList("agenda", "zeta", "agenda.vbd", "banco.vbd"),
                filas(R.id.lytElementosDelDirectorio));

        tocaFila(R.id.lytElementosDelDirectorio, "agenda.vbd");
        assertTrue(pantalla() instanceof FragmentoTablasCreadas);
        assertEquals(Arrays.asList("clientes.tbd"), filas(R.id.lytTablasCreadas));
        assertEquals(new File(raiz, "agenda").getAbsolutePath(),
                actividad.getDirectorioActualCarpeta().getAbsolutePath());
    }
}
