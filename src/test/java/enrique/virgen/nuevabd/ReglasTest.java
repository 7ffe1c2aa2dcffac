/*
 * Tests the file helpers directly on files in a JUnit temporary folder, with no activity. It pins
 * down the line format, in which each field is followed by the separator and empty fields become
 * seven asterisks. It also covers how extensions are matched and how the browser orders folders
 * and files. Finally it checks when creating a project or a table is refused. Helper methods wrap
 * the constructors so that each assertion reads as an input and its expected result.
 */
package enrique.virgen.nuevabd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enrique.virgen.nuevabd.clasesintermediarias.ClaseAgregagarLineaArchivo;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseBorraRegistro;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseGuardaArchivo;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseGuardaTabla;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseLlenaArrayListConArchivo;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseModificaArchivo;
import enrique.virgen.nuevabd.utilerias.analizapunto.AnalizaNombreArchivo;
import enrique.virgen.nuevabd.utilerias.elementosdirectorio.ElementosArchivoConExtension;
import enrique.virgen.nuevabd.utilerias.elementosdirectorio.ElementosArchivosCarpetas;
import enrique.virgen.nuevabd.utilerias.elementosdirectorio.ElementosDirectorio;
import enrique.virgen.nuevabd.utilerias.separadorlinea.SeparadorDeLinea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on, on plain files. */
public class ReglasTest {

    /**
     * Written after every field, so a two-field line ends with it.
     */
    private static final String SEP = ":::::";

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private static List<String> separa(String linea) {
        // The constructor does the splitting; the getter returns the fields.
        return new SeparadorDeLinea(linea, SEP).getcontenidoSeparadoLinea();
    }

    private static String extension(String nombre, String extension) {
        // Answers with the strings SI or NO, not a boolean.
        return new AnalizaNombreArchivo(nombre, extension).getTxt();
    }

    private File archivo(String ruta) throws IOException {
        File archivo = new File(carpeta.getRoot(), ruta);
        archivo.getParentFile().mkdirs();
        // createNewFile leaves an empty file, or keeps one that already exists.
        archivo.createNewFile();
        return archivo;
    }

    /**
     * Copies each list into an ArrayList because the helpers take nested ArrayLists.
     */
    private static ArrayList<ArrayList<String>> filas(List<String>... filas) {
        ArrayList<ArrayList<String>> todas = new ArrayList<>();
        for (List<String> fila : filas) {
            todas.add(new ArrayList<>(fila));
        }
        return todas;
    }

    @Test
    public void separaCadaCampoSeguidoDelSeparador() {
        // Only text followed by the separator becomes a field: "Ana:::::Lima:::::" gives Ana and
        // Lima.
        assertEquals(Arrays.asList("Ana", "Lima"), separa("Ana:::::Lima:::::"));
        // Two separators in a row give an empty field between them.
        assertEquals(Arrays.asList("a", "", "b"), separa("a::::::::::b:::::"));
        // Runs of fewer than five colons stay inside the field.
        assertEquals(Arrays.asList("x:y::z"), separa("x:y::z:::::"));
        // Trailing text with no separator after it is dropped.
        assertEquals(Arrays.asList("a"), separa("a:::::sin separador"));
        assertEquals(Arrays.asList(), separa(""));
    }

    @Test
    public void filtroDeExtensionMiraLoQueSigueAlUltimoPunto() {
        // Compared without regard to case, on the text after the last dot.
        assertEquals("SI", extension("agenda.vbd", "vbd"));
        assertEquals("SI", extension("AGENDA.VBD", "vbd"));
        assertEquals("SI", extension("copia.2.tbd", "tbd"));
        assertEquals("NO", extension("agenda.tbd", "vbd"));
        // Only the part after the last dot counts, and a name with no dot never matches.
        assertEquals("NO", extension("vbd.txt", "vbd"));
        assertEquals("NO", extension("agenda.vb", "vbd"));
        assertEquals("NO", extension("vbd", "vbd"));
    }

    @Test
    public void exploradorCarpetasPrimeroCadaGrupoOrdenadoYOtrosArchivosFuera() throws Exception {
        File raiz = carpeta.getRoot();
        new File(raiz, "zeta").mkdirs();
        new File(raiz, "alfa").mkdirs();
        // A folder named like a project file is still listed as a folder.
        new File(raiz, "carpeta.vbd").mkdirs();
        archivo("b.vbd");
        archivo("a.vbd");
        archivo("notas.txt");
        archivo("t.tbd");

        ElementosArchivosCarpetas elementos = new ElementosArchivosCarpetas(raiz, "vbd");
        // Folders first, then matching files, each group sorted by name; notas.txt and t.tbd are
        // left out.
        assertEquals(Arrays.asList("alfa", "carpeta.vbd", "zeta", "a.vbd", "b.vbd"),
                elementos.getListaDirectoriosCarpetaYArchivos());
        assertEquals(Arrays.asList("CARPETA", "CARPETA", "CARPETA", "ARCHIVO", "ARCHIVO"),
                elementos.getListaTipoElemento());
        assertEquals(Arrays.asList("alfa", "carpeta.vbd", "zeta"),
                new ElementosDirectorio(raiz).getListaDirectoriosCarpeta());
        // Only files with the given extension are listed; folders are not.
        assertEquals(Arrays.asList("t.tbd"), new ElementosArchivoConExtension(raiz, "tbd").getListaArchivos());
    }

    @Test
    public void proyectoNuevoHaceArchivoYCarpetaYRechazaNombreVacioOExistente() throws Exception {
        File raiz = carpeta.getRoot();
        // An empty name is refused.
        assertEquals("NO", new ClaseGuardaArchivo(raiz, "", ".vbd").getExitoCreacion());
        archivo("solo.vbd");
        // Refused when the file already exists, and then no folder is made either.
        assertEquals("NO", new ClaseGuardaArchivo(raiz, "solo", ".vbd").getExitoCreacion());
        assertFalse(new File(raiz, "solo").exists());
        new File(raiz, "hecha").mkdirs();
        // Refused when the folder already exists, and then no file is made.
        assertEquals("NO", new ClaseGuardaArchivo(raiz, "hecha", ".vbd").getExitoCreacion());
        assertFalse(new File(raiz, "hecha.vbd").exists());

        assertEquals("SI", new ClaseGuardaArchivo(raiz, "agenda", ".vbd").getExitoCreacion());
        // On success the .vbd is empty and a folder of the same name sits beside it.
        assertEquals(0, new File(raiz, "agenda.vbd").length());
        assertTrue(new File(raiz, "agenda").isDirectory());
    }

    @Test
    public void tablaNuevaRechazaNombreVacioCamposCeroOLetrasYEscrituraFallida() throws Exception {
        File raiz = carpeta.getRoot();
        assertEquals("NO", new ClaseGuardaTabla(raiz, "", ".tbd", "2", SEP).getExitoCreacion());
        // The field count must be a whole number above zero: empty, 0 and x are all refused.
        assertEquals("NO", new ClaseGuardaTabla(raiz, "t", ".tbd", "", SEP).getExitoCreacion());
        assertEquals("NO", new ClaseGuardaTabla(raiz, "t", ".tbd", "0", SEP).getExitoCreacion());
        assertEquals("NO", new ClaseGuardaTabla(raiz, "t", ".tbd", "x", SEP).getExitoCreacion());
        // A name with a slash points into a missing subfolder, so the write fails and NO is
        // returned.
        assertEquals("NO", new ClaseGuardaTabla(raiz, "a/b", ".tbd", "2", SEP).getExitoCreacion());
        // None of the refused calls left anything in the folder.
        assertEquals(0, raiz.list().length);
        assertEquals("SI", new ClaseGuardaTabla(raiz, "t", ".tbd", "2", SEP).getExitoCreacion());
        // Two fields give one line of two empty markers.
        assertEquals(Arrays.asList(Arrays.asList("*******", "*******")),
                new ClaseLlenaArrayListConArchivo(new File(raiz, "t.tbd"), SEP).getLineasArchivo());
    }

    @Test
    public void registrosGuardanVaciosComoAsteriscosYReescribenConElMismoFormato() throws Exception {
        File tabla = archivo("t.tbd");
        // Rewrites the whole file from the rows, one line per row.
        new ClaseModificaArchivo(tabla, filas(Arrays.asList("a", "b"), Arrays.asList("c", "d")), SEP).getExito();
        assertEquals(Arrays.asList("a:::::b:::::", "c:::::d:::::"), Files.readAllLines(tabla.toPath()));

        assertEquals("SI", new ClaseAgregagarLineaArchivo(tabla,
                new ArrayList<>(Arrays.asList(null, " ", "e")), SEP).getExito());
        assertEquals(filas(Arrays.asList("a", "b"), Arrays.asList("c", "d"),
                Arrays.asList("*******", "*******", "e")),
                new ClaseLlenaArrayListConArchivo(tabla, SEP).getLineasArchivo());

        // The rows passed in become the file's new content, as the next assertion shows.
        assertEquals("SI", new ClaseBorraRegistro(tabla,
                filas(Arrays.asList("a", "b"), Arrays.asList("*******", "e")), SEP).getExito());
        // Lines are joined with newlines and the last one has none.
        assertEquals("a:::::b:::::\n*******:::::e:::::", new String(Files.readAllBytes(tabla.toPath())));
        // A file inside a missing folder cannot be written, so NO is returned.
        assertEquals("NO", new ClaseModificaArchivo(new File(carpeta.getRoot(), "falta/t.tbd"),
                filas(Arrays.asList("a")), SEP).getExito());
    }
}
