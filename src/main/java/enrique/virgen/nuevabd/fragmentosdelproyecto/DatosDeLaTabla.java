/*
 * Shows the records of one table file one at a time, each as a column of EditText boxes, and lets
 * the user step through them, add, edit and delete. At view creation the host activity supplies
 * the file, whose lines are read into lineasDivididas as field lists split on ":::::", and nFila
 * picks the row on screen. Every edit changes that in-memory list first and is then written back
 * through a helper class that reports "SI" on success. The string modo decides which buttons are
 * enabled, while font size and colour are read from the activity and reapplied after every
 * rebuild. The host must be a BaseDeDatos, since several methods cast getActivity() to it.
 */
package enrique.virgen.nuevabd.fragmentosdelproyecto;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseAgregagarLineaArchivo;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseBorraRegistro;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseLlenaArrayListConArchivo;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseModificaArchivo;

import java.io.File;
import java.util.ArrayList;

public class DatosDeLaTabla extends Fragment implements View.OnClickListener {

    /**
     * Holds one EditText per field of the current row; it is emptied and refilled on every
     * rebuild.
     */
    private LinearLayout lytDatosDeLaTabla;
    /**
     * Table file supplied by the activity; it is read once by llenaDatos and handed to each writer
     * helper.
     */
    private File rutaTabla ;
    /**
     * In-memory copy of the table, one inner list per record; empty fields are kept as the
     * "*******" placeholder, the same value the save code writes.
     */
    private ArrayList<ArrayList<String>> lineasDivididas;
    private View viewPrincipalDAtosDeLaTabla;
    private ImageView btnAtras,btnAdelante,btnBuscar,btnGuardar,btnNuevo,btnModificar,btnEliminar;
    /**
     * Index of the displayed row; the navigation guards keep it between 0 and size-1, and add and
     * delete reset it to 0.
     */
    private int nFila;
    /**
     * "CONSULTA" is browsing, "NUEVO" makes the next save append a row, and "MODIFICAR" makes it
     * overwrite row nFila.
     */
    private String modo = "CONSULTA";
    /**
     * One of "20", "40", "60" or "80"; any other value matches no branch, so no text size or
     * button image gets set.
     */
    private String tamanoLetra;
    private String colorLetra;
    /**
     * Must stay in step with the row on screen: entry i edits field i of
     * lineasDivididas.get(nFila).
     */
    ArrayList<EditText> edtCampos = new ArrayList<>();

    /**
     * Inflates menu1 with the colour and size items; the fragment receives this call only because
     * onCreate calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu1,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * A colour item stores its name in the activity and recolours the boxes directly, but a size
     * item also re-reads and reapplies everything, because button images depend on size too. Every
     * selection, matched or not, ends with crearArchivoInterno and returns true, so the event is
     * always consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        if (item.getItemId() == R.id.colorBlanco){
            baseDeDatos.fijaColorLetra("blanco");
            cambiaColorBlanco();
        }
        if (item.getItemId() == R.id.colorNegro){
            baseDeDatos.fijaColorLetra("negro");
            cambiaColorNegro();
        }
        if (item.getItemId() == R.id.colorRojo){
            baseDeDatos.fijaColorLetra("rojo");
            cambiaColorRojo();
        }
        if (item.getItemId() == R.id.colorNaranja){
            baseDeDatos.fijaColorLetra("naranja");
            cambiaColorNaranja();
        }
        if (item.getItemId() == R.id.colorMostaza){
            baseDeDatos.fijaColorLetra("mostaza");
            cambiaColorMostaza();
        }
        if (item.getItemId() == R.id.colorAmarillo1){
            baseDeDatos.fijaColorLetra("amarillo1");
            cambiaColorAmarillo1();
        }
        if (item.getItemId() == R.id.colorAmarillo2){
            baseDeDatos.fijaColorLetra("amarillo2");
            cambiaColorAmarillo2();
        }
        if (item.getItemId() == R.id.colorVerde1){
            baseDeDatos.fijaColorLetra("verde1");
            cambiaColorVerde1();
        }
        if (item.getItemId() == R.id.colorVerde2){
            baseDeDatos.fijaColorLetra("verde2");
            cambiaColorVerde2();
        }
        if (item.getItemId() == R.id.colorAzul1){
            baseDeDatos.fijaColorLetra("azul1");
            cambiaColorAzul1();
        }
        if (item.getItemId() == R.id.colorAzul2){
            baseDeDatos.fijaColorLetra("azul2");
            cambiaColorAzul2();
        }
        if (item.getItemId() == R.id.colorGris){
            baseDeDatos.fijaColorLetra("gris");
            cambiaColorGris();
        }

        // Sizes travel as strings and are later matched with equals against the same four
        // literals.
        if (item.getItemId() == R.id.tamano1){
            baseDeDatos.fijaTamanoLetra("20");
            recuperaConfiguracion();
            aplicaConfiguracion();
        }
        if (item.getItemId() == R.id.tamano2){
            baseDeDatos.fijaTamanoLetra("40");
            recuperaConfiguracion();
            aplicaConfiguracion();
        }
        if (item.getItemId() == R.id.tamano3){
            baseDeDatos.fijaTamanoLetra("60");
            recuperaConfiguracion();
            aplicaConfiguracion();
        }
        if (item.getItemId() == R.id.tamano4){
            baseDeDatos.fijaTamanoLetra("80");
            recuperaConfiguracion();
            aplicaConfiguracion();
        }
        // Runs for every item, including ones that match no branch above.
        baseDeDatos.crearArchivoInterno();

        return true;
    }

    /**
     * Both must be cleared together: creaElementoaVisualizar adds edtCampos.get(i), which is the
     * box just created only if the list started empty.
     */
    private void limpiaViews(){
        lytDatosDeLaTabla.removeAllViews();
        edtCampos.clear();
    }

    /**
     * Builds one read-only box per field of row nFila and shows the placeholder as empty text. For
     * example, row ["Ana","*******","30"] gives three boxes showing "Ana", "" and "30". With no
     * rows, no boxes are added, but the settings are still applied so the buttons get their
     * images.
     */
    private void creaElementoaVisualizar(){
        if (lineasDivididas.size() > 0){
            if (lineasDivididas.get(nFila).size() > 0) {
                for (int i = 0; i < lineasDivididas.get(nFila).size(); i++) {
                    EditText editTextCampos = new EditText(getContext());
                    if (lineasDivididas.get(nFila).get(i).equals("*******")){
                        editTextCampos.setText("");
                    }else{
                        editTextCampos.setText(lineasDivididas.get(nFila).get(i));
                    }
                    // TYPE_NULL and a null key listener keep the boxes from being edited while
                    // browsing; abilitaEditText later switches the input type to text.
                    editTextCampos.setInputType(InputType.TYPE_NULL);
                    editTextCampos.setMaxLines(1);
                    editTextCampos.setKeyListener(null);
                    editTextCampos.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.estilocuadrado,null));
                    editTextCampos.setGravity(Gravity.CENTER_HORIZONTAL);
                    edtCampos.add(editTextCampos);
                    lytDatosDeLaTabla.addView(edtCampos.get(i));
                }
            }
        }
        // The settings are re-read because the menu may have changed them, and they are applied
        // only after the boxes exist, since the apply methods touch only entries already in
        // edtCampos.
        recuperaConfiguracion();
        aplicaConfiguracion();
    }

    /**
     * The ids are tested with separate ifs, and at most one matches a given view.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // At the first row nFila stays 0 and the same record is simply redrawn.
        if (id == R.id.btnAtras) {
            if (nFila > 0) {
                decremantaFila();
            }
            limpiaViews();
            creaElementoaVisualizar();
            activaDesactivaInicio();
        }
        if (id == R.id.btnAdelante) {
            // With 3 rows and nFila 1, 3 > 2 moves to row 2; at row 2, 3 > 3 is false, so it stays
            // on the last row.
            if ((lineasDivididas.size()) > nFila + 1){
                incrementaFila();
            }
            limpiaViews();
            creaElementoaVisualizar();
            activaDesactivaInicio();
        }
        if (id == R.id.btnBuscar) {
            consultaTodosRegistros();
        }
        // Reuses the current boxes, so a new record gets as many fields as the record on screen;
        // with no rows edtCampos is empty and the saved row is an empty list.
        if (id == R.id.btnNuevo) {
            activaDesactivabtnparaGuardar();
            limpiaEditText();
            abilitaEditText();
            modo = "NUEVO";
        }
        // Unlike Nuevo, the text is kept so the user edits the current values in place.
        if (id == R.id.btnModificar) {
            activaDesactivabtnparaGuardar();
            abilitaEditText();
            modo = "MODIFICAR";
        }
        // In NUEVO the row is appended and the view jumps to the first record; in MODIFICAR row
        // nFila is overwritten and the whole table is rewritten. Either way the mode returns to
        // CONSULTA.
        if (id == R.id.btnGuardar) {
            if (modo.equals("NUEVO")) {
                adicionaCampos();
                apuntaPrimerRegistro();
                limpiaViews();
                creaElementoaVisualizar();
                activaDesactivaInicio();
            }
            if (modo.equals("MODIFICAR")){
                remplazaElemento();
                guardaArchivoModificado();
                limpiaViews();
                creaElementoaVisualizar();
                activaDesactivaInicio();
            }
            modo = "CONSULTA";
            activaDesactivaInicio();
        }
        // Deletes only when more than one row exists, so the table is never emptied. With size 1,
        // 0 > 0 is false and the failure toast is shown instead.
        if (id == R.id.btnEliminar) {
            if ((lineasDivididas.size() - 1) > 0){
                // The row is removed from memory first, because eliminaRegistro writes out
                // whatever remains in lineasDivididas.
                eliminaElemento();
                eliminaRegistro();
            }else{
                Toast.makeText(getContext(),getResources().getString(R.string.fracasoeliminararchivo),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The hint shows the empty-field text while the box has no content.
     */
    private void limpiaEditText(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setHint(getResources().getString(R.string.campovacio));
            edtCampos.get(i).setText(null);
        }
    }

    private void abilitaEditText(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * The order matters: the data must load and the settings be read before the buttons are bound
     * and styled, and nFila must be 0 before the first row is drawn. The file is reloaded every
     * time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewPrincipalDAtosDeLaTabla =  inflater.inflate(R.layout.fragment_datos_de_la_tabla, container, false);
        llamaRutaTabla();
        recuperaConfiguracion();
        enlazaViews();
        viewsAlaEscucha();
        inicializaFila();
        activaDesactivaInicio();
        creaElementoaVisualizar();
        return viewPrincipalDAtosDeLaTabla;
    }

    /**
     * This must follow recuperaConfiguracion, because a null tamanoLetra or colorLetra would throw
     * on equals. A colour name that matches no branch leaves the text colours as they are.
     */
    private void aplicaConfiguracion(){
        cambiaTamano();
        if (colorLetra.equals("negro")){
            cambiaColorNegro();
        }
        if (colorLetra.equals("blanco")){
            cambiaColorBlanco();
        }
        if (colorLetra.equals("rojo")){
            cambiaColorRojo();
        }
        if (colorLetra.equals("naranja")){
            cambiaColorNaranja();
        }
        if (colorLetra.equals("mostaza")){
            cambiaColorMostaza();
        }
        if (colorLetra.equals("amarillo1")){
            cambiaColorAmarillo1();
        }
        if (colorLetra.equals("amarillo2")){
            cambiaColorAmarillo2();
        }
        if (colorLetra.equals("verde1")){
            cambiaColorVerde1();
        }
        if (colorLetra.equals("verde2")){
            cambiaColorVerde2();
        }
        if (colorLetra.equals("azul1")){
            cambiaColorAzul1();
        }
        if (colorLetra.equals("azul2")){
            cambiaColorAzul2();
        }
        if (colorLetra.equals("gris")){
            cambiaColorGris();
        }
    }

    /**
     * Like the eleven other cambiaColor methods, it recolours only the boxes that exist now; boxes
     * built later get their colour through aplicaConfiguracion.
     */
    private void cambiaColorNegro(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorNegro));
        }
    }

    private void cambiaColorBlanco(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorBlanco));
        }
    }

    private void cambiaColorRojo(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorRojo));
        }
    }

    private void cambiaColorNaranja(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorNaranja));
        }
    }

    private void cambiaColorMostaza(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorMostaza));
        }
    }

    private void cambiaColorAmarillo1(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorAmarillo1));
        }
    }

    private void cambiaColorAmarillo2(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorAmarillo2));
        }
    }

    private void cambiaColorVerde1(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorVerde1));
        }
    }

    private void cambiaColorVerde2(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorVerde2));
        }
    }

    private void cambiaColorAzul1(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorAzul1));
        }
    }

    private void cambiaColorAzul2(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorAzul2));
        }
    }

    private void cambiaColorGris(){
        for (int i = 0; i < edtCampos.size(); i++){
            edtCampos.get(i).setTextColor(getResources().getColor(R.color.colorGris));
        }
    }

    /**
     * Besides the text size, it also sets the button states, because each button image depends on
     * the size. Any mode other than "CONSULTA" gives the editing layout, with only Guardar
     * enabled.
     */
    private void cambiaTamano(){
        if (modo.equals("CONSULTA")){
            activaFlechas();
            desactivaBtnGuardar();
            activaBtnNuevo();
            activaBtnModificar();
            activaBtnEliminar();
            activaBtnBuscar();
        }else{
            desactivaFlechas();
            activaBtnGuardar();
            desactivaBtnNuevo();
            desactivaBtnModificar();
            desactivaBtnEliminar();
            desactivaBtnBuscar();
        }
        cambiaTamanoTexto();
    }

    /**
     * setTextSize with a bare number uses scaled pixels, so "40" means 40sp.
     */
    private void cambiaTamanoTexto(){
        if (tamanoLetra.equals("20")){
            for (int i = 0; i < edtCampos.size(); i++){
                edtCampos.get(i).setTextSize(20);
            }
        }
        if (tamanoLetra.equals("40")){
            for (int i = 0; i < edtCampos.size(); i++){
                edtCampos.get(i).setTextSize(40);
            }
        }
        if (tamanoLetra.equals("60")){
            for (int i = 0; i < edtCampos.size(); i++){
                edtCampos.get(i).setTextSize(60);
            }
        }
        if (tamanoLetra.equals("80")){
            for (int i = 0; i < edtCampos.size(); i++){
                edtCampos.get(i).setTextSize(80);
            }
        }
    }

    /**
     * Both values come from the activity, which is the only store for these settings.
     */
    private void recuperaConfiguracion(){
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        tamanoLetra = baseDeDatos.getTamanoletra();
        colorLetra = baseDeDatos.getColorletra();
    }

    /**
     * All seven buttons share the single onClick dispatcher, which is why the fragment implements
     * View.OnClickListener.
     */
    private void viewsAlaEscucha() {
        btnGuardar.setOnClickListener(this);
        btnNuevo.setOnClickListener(this);
        btnModificar.setOnClickListener(this);
        btnEliminar.setOnClickListener(this);
        btnBuscar.setOnClickListener(this);
        btnAtras.setOnClickListener(this);
        btnAdelante.setOnClickListener(this);
    }

    /**
     * Must run after the layout is inflated into viewPrincipalDAtosDeLaTabla, or findViewById has
     * nothing to search.
     */
    private void enlazaViews() {
        btnGuardar = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnGuardar);
        btnNuevo = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnNuevo);
        btnModificar = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnModificar);
        btnEliminar = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnEliminar);
        btnBuscar = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnBuscar);
        btnAtras = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnAtras);
        btnAdelante = viewPrincipalDAtosDeLaTabla.findViewById(R.id.btnAdelante);
        lytDatosDeLaTabla = viewPrincipalDAtosDeLaTabla.findViewById(R.id.lytDatosDeLaTabla);
    }

    private void llamaRutaTabla(){
        rutaTabla = ((BaseDeDatos) getActivity()).getDirectorioActualTabla();
        llenaDatos();
    }

    /**
     * The separator ":::::" must match the one given to every writer helper so rows are read and
     * written back the same way.
     */
    private void llenaDatos() {
        ClaseLlenaArrayListConArchivo claseLlenaArrayListConArchivo = new ClaseLlenaArrayListConArchivo(rutaTabla,":::::");
        lineasDivididas = claseLlenaArrayListConArchivo.getLineasArchivo();
    }

    private void inicializaFila(){
        nFila = 0;
    }

    private void incrementaFila(){
        nFila++;
    }

    private void decremantaFila(){
        nFila--;
    }

    /**
     * Disabled images end in "o", and the digit 1–4 follows the size 20–80; for example, size "60"
     * disabled gives sv3o.
     */
    private void desactivaBtnGuardar(){
        btnGuardar.setEnabled(false);
        if (tamanoLetra.equals("20")){
            btnGuardar.setImageResource(R.drawable.sv1o);
        }
        if (tamanoLetra.equals("40")){
            btnGuardar.setImageResource(R.drawable.sv2o);
        }
        if (tamanoLetra.equals("60")){
            btnGuardar.setImageResource(R.drawable.sv3o);
        }
        if (tamanoLetra.equals("80")){
            btnGuardar.setImageResource(R.drawable.sv4o);
        }
    }

    private void activaBtnGuardar(){
        btnGuardar.setEnabled(true);
        if (tamanoLetra.equals("20")){
            btnGuardar.setImageResource(R.drawable.sv1);
        }
        if (tamanoLetra.equals("40")){
            btnGuardar.setImageResource(R.drawable.sv2);
        }
        if (tamanoLetra.equals("60")){
            btnGuardar.setImageResource(R.drawable.sv3);
        }
        if (tamanoLetra.equals("80")){
            btnGuardar.setImageResource(R.drawable.sv4);
        }
    }

    /**
     * Same pattern as the Guardar pair: enabled state with the image that has no "o" suffix.
     */
    private void activaBtnNuevo(){
        btnNuevo.setEnabled(true);
        if (tamanoLetra.equals("20")){
            btnNuevo.setImageResource(R.drawable.fl1);
        }
        if (tamanoLetra.equals("40")){
            btnNuevo.setImageResource(R.drawable.fl2);
        }
        if (tamanoLetra.equals("60")){
            btnNuevo.setImageResource(R.drawable.fl3);
        }
        if (tamanoLetra.equals("80")){
            btnNuevo.setImageResource(R.drawable.fl4);
        }
    }

    private void desactivaBtnNuevo(){
        btnNuevo.setEnabled(false);
        if (tamanoLetra.equals("20")){
            btnNuevo.setImageResource(R.drawable.fl1o);
        }
        if (tamanoLetra.equals("40")){
            btnNuevo.setImageResource(R.drawable.fl2o);
        }
        if (tamanoLetra.equals("60")){
            btnNuevo.setImageResource(R.drawable.fl3o);
        }
        if (tamanoLetra.equals("80")){
            btnNuevo.setImageResource(R.drawable.fl4o);
        }

    }

    /**
     * Enabled Modificar image for the current size, md1 for "20" up to md4 for "80".
     */
    private void activaBtnModificar(){
        btnModificar.setEnabled(true);
        if (tamanoLetra.equals("20")){
            btnModificar.setImageResource(R.drawable.md1);
        }
        if (tamanoLetra.equals("40")){
            btnModificar.setImageResource(R.drawable.md2);
        }
        if (tamanoLetra.equals("60")){
            btnModificar.setImageResource(R.drawable.md3);
        }
        if (tamanoLetra.equals("80")){
            btnModificar.setImageResource(R.drawable.md4);
        }
    }

    private void desactivaBtnModificar(){
        btnModificar.setEnabled(false);
        if (tamanoLetra.equals("20")){
            btnModificar.setImageResource(R.drawable.md1o);
        }
        if (tamanoLetra.equals("40")){
            btnModificar.setImageResource(R.drawable.md2o);
        }
        if (tamanoLetra.equals("60")){
            btnModificar.setImageResource(R.drawable.md3o);
        }
        if (tamanoLetra.equals("80")){
            btnModificar.setImageResource(R.drawable.md4o);
        }
    }

    /**
     * Enabled Buscar image for the current size, fn1 for "20" up to fn4 for "80".
     */
    private void activaBtnBuscar(){
        btnBuscar.setEnabled(true);
        if (tamanoLetra.equals("20")){
            btnBuscar.setImageResource(R.drawable.fn1);
        }
        if (tamanoLetra.equals("40")){
            btnBuscar.setImageResource(R.drawable.fn2);
        }
        if (tamanoLetra.equals("60")){
            btnBuscar.setImageResource(R.drawable.fn3);
        }
        if (tamanoLetra.equals("80")){
            btnBuscar.setImageResource(R.drawable.fn4);
        }
    }

    private void desactivaBtnBuscar(){
        btnBuscar.setEnabled(false);
        if (tamanoLetra.equals("20")){
            btnBuscar.setImageResource(R.drawable.fn1o);
        }
        if (tamanoLetra.equals("40")){
            btnBuscar.setImageResource(R.drawable.fn2o);
        }
        if (tamanoLetra.equals("60")){
            btnBuscar.setImageResource(R.drawable.fn3o);
        }
        if (tamanoLetra.equals("80")){
            btnBuscar.setImageResource(R.drawable.fn4o);
        }
    }

    /**
     * Disabled Eliminar image, dl1o for "20" up to dl4o for "80".
     */
    private void desactivaBtnEliminar(){
        btnEliminar.setEnabled(false);
        if (tamanoLetra.equals("20")){
            btnEliminar.setImageResource(R.drawable.dl1o);
        }
        if (tamanoLetra.equals("40")){
            btnEliminar.setImageResource(R.drawable.dl2o);
        }
        if (tamanoLetra.equals("60")){
            btnEliminar.setImageResource(R.drawable.dl3o);
        }
        if (tamanoLetra.equals("80")){
            btnEliminar.setImageResource(R.drawable.dl4o);
        }
    }

    private void activaBtnEliminar(){
        btnEliminar.setEnabled(true);
        if (tamanoLetra.equals("20")){
            btnEliminar.setImageResource(R.drawable.dl1);
        }
        if (tamanoLetra.equals("40")){
            btnEliminar.setImageResource(R.drawable.dl2);
        }
        if (tamanoLetra.equals("60")){
            btnEliminar.setImageResource(R.drawable.dl3);
        }
        if (tamanoLetra.equals("80")){
            btnEliminar.setImageResource(R.drawable.dl4);
        }
    }

    /**
     * Restores the browsing layout and also resets modo, so any pending NUEVO or MODIFICAR is
     * dropped.
     */
    private void activaDesactivaInicio(){
        desactivaBtnGuardar();
        activaFlechas();
        activaBtnNuevo();
        activaBtnModificar();
        activaBtnEliminar();
        activaBtnBuscar();
        modo = "CONSULTA";
    }

    /**
     * The image is picked by size, and then both arrows are disabled so nFila cannot change while
     * a record is being edited.
     */
    private void desactivaFlechas(){
        if (tamanoLetra.equals("20")) {
            btnAdelante.setImageResource(R.drawable.flechaadopaco);
            btnAtras.setImageResource(R.drawable.flechaaopaco);
        }
        if (tamanoLetra.equals("40")) {
            btnAdelante.setImageResource(R.drawable.flechaaddosopaco);
            btnAtras.setImageResource(R.drawable.flechaadosopaco);
        }
        if (tamanoLetra.equals("60")) {
            btnAdelante.setImageResource(R.drawable.flechaadtresopaco);
            btnAtras.setImageResource(R.drawable.flechaatresopaco);
        }
        if (tamanoLetra.equals("80")) {
            btnAdelante.setImageResource(R.drawable.flechaadcuatroopaco);
            btnAtras.setImageResource(R.drawable.flechaacuatroopaco);
        }
        btnAdelante.setEnabled(false);
        btnAtras.setEnabled(false);
    }

    /**
     * Counterpart of desactivaFlechas: normal images for the size, then both arrows enabled.
     */
    private void activaFlechas(){
        if (tamanoLetra.equals("20")) {
            btnAdelante.setImageResource(R.drawable.flechaad);
            btnAtras.setImageResource(R.drawable.flechaa);
        }
        if (tamanoLetra.equals("40")) {
            btnAdelante.setImageResource(R.drawable.flechaaddos);
            btnAtras.setImageResource(R.drawable.flechaados);
        }
        if (tamanoLetra.equals("60")) {
            btnAdelante.setImageResource(R.drawable.flechaadtres);
            btnAtras.setImageResource(R.drawable.flechaatres);
        }
        if (tamanoLetra.equals("80")) {
            btnAdelante.setImageResource(R.drawable.flechaadcuatro);
            btnAtras.setImageResource(R.drawable.flechaacuatro);
        }
        btnAdelante.setEnabled(true);
        btnAtras.setEnabled(true);
    }

    /**
     * Blank or whitespace-only text is stored as "*******", while other text keeps its spaces; for
     * example, "  " becomes "*******" and " Ana " stays " Ana ". The row is added to memory before
     * the file write, so it stays in the list even if the helper does not report "SI".
     */
    private void adicionaCampos(){
        ArrayList<String> datos = new ArrayList<>();
        for (int i = 0; i < edtCampos.size(); i++){
            if (edtCampos.get(i).getText().toString().trim().equals("")){
                datos.add("*******");
            }else{
                datos.add(edtCampos.get(i).getText().toString());
            }
        }
        lineasDivididas.add(datos);
        ClaseAgregagarLineaArchivo claseAgregagarLineaArchivo = new ClaseAgregagarLineaArchivo(rutaTabla,datos,":::::");
        if (claseAgregagarLineaArchivo.getExito().equals("SI")){
            Toast.makeText(getContext(),getResources().getString(R.string.exitoguardarcampo),Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getContext(),getResources().getString(R.string.fracasoguardarcampo),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loops over the row's field count and reads edtCampos at the same index, which holds because
     * the boxes were built from this row.
     */
    private void remplazaElemento(){
        for (int i = 0; i < lineasDivididas.get(nFila).size(); i++) {
            if (edtCampos.get(i).getText().toString().trim().equals("")){
                lineasDivididas.get(nFila).set(i, "*******");
            }else{
                lineasDivididas.get(nFila).set(i, edtCampos.get(i).getText().toString());
            }
        }
    }

    /**
     * The editing layout: only Guardar is enabled, and the arrows are off so the target row cannot
     * change before saving.
     */
    private void activaDesactivabtnparaGuardar(){
        activaBtnGuardar();
        desactivaFlechas();
        desactivaBtnNuevo();
        desactivaBtnBuscar();
        desactivaBtnModificar();
        desactivaBtnEliminar();
    }

    /**
     * Hands over the whole list, so the helper receives every row, including the one just changed.
     */
    private void guardaArchivoModificado(){
        ClaseModificaArchivo claseModificaArchivo = new ClaseModificaArchivo(rutaTabla,lineasDivididas,":::::");
        if (claseModificaArchivo.getExito().equals("SI")){
            Toast.makeText(getContext(),getResources().getString(R.string.exitomodificacampo),Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getContext(),getResources().getString(R.string.fracasomodificacampo),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * nFila is reset because the old index may now be past the end; for example, with 3 rows and
     * nFila 2, removing a row leaves size 2, so index 2 no longer exists.
     */
    private void eliminaElemento(){
        lineasDivididas.remove(nFila);
        apuntaPrimerRegistro();
    }

    /**
     * Also redraws the view, so callers get the first record on screen.
     */
    private void apuntaPrimerRegistro(){
        nFila = 0;
        limpiaViews();
        creaElementoaVisualizar();
    }

    /**
     * Receives the list without the removed row, and its result chooses between the success and
     * failure toasts.
     */
    private void eliminaRegistro(){
        ClaseBorraRegistro claseBorraRegistro = new ClaseBorraRegistro(rutaTabla,lineasDivididas,":::::");
        if (claseBorraRegistro.getExito().equals("SI")){
            Toast.makeText(getContext(),getResources().getString(R.string.exitoeliminararchivo),Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getContext(),getResources().getString(R.string.fracasoeliminararchivo),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only asks the host activity to run setFragmentoRegistro; this fragment keeps no state for
     * the search.
     */
    private void consultaTodosRegistros(){
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        baseDeDatos.setFragmentoRegistro();
    }
}
