/*
 * Lets the user browse folders under the external storage root, type a name and create a ".vbd"
 * file in the folder on screen, then hands that path to the host activity. onCreateView binds the
 * views, points directorioActual at the root, reads font size and color from the activity, lists
 * the subfolders and builds one icon-and-label row per folder, then applies that styling. Tapping
 * a folder icon turns its view id back into an index into carpetas, descends into that folder and
 * rebuilds the rows; the home button resets to the root. The carpetas, btnDirectorio and
 * btnEtiqueta lists are parallel by index and are emptied together by limpia before each rebuild.
 * Menu choices are stored in the activity and applied to the current views at once.
 */
package enrique.virgen.nuevabd.fragmentoDirectorio;

import android.os.Bundle;
import android.os.Environment;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseGuardaArchivo;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseRecuperaElementosDirectorio;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragmento para crear un nuevo proyecto de Base de datos.
 *
 * El contenedor lytDirectorio sirve como una especie de explorador. En esta seccion se muestran
 * carpetas y al momento de dar clic sobre una dentro del explorador, esta sera el directorio
 * donde se guardara el archivo de Base de datos.
 */

public class FragmentoCrearProyecto extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; every findViewById goes through it, so enlazaViews can only run
     * after the inflate in onCreateView.
     */
    private View viewPrincipalFragmentoCrearProyecto;
    private ImageView imgGuardar, imgInicio, imgRegresa;
    /**
     * Folder whose subfolders are shown and where the file is saved. It starts at the storage
     * root, is extended by folder taps, reset by the home button and finally extended with the
     * typed name in llamaCrearTabla.
     */
    private File directorioActual;
    private EditText edtNombreArchivo;
    /**
     * Subfolder names of directorioActual. Entry i belongs to the icon btnDirectorio.get(i), the
     * label btnEtiqueta.get(i) and the view id idBtn+i.
     */
    private ArrayList<String> carpetas = new ArrayList<>();
    /**
     * Folder icons and their labels, one pair per entry in carpetas. The size loops index
     * btnEtiqueta by btnDirectorio's size, so both lists must keep the same length.
     */
    ArrayList<ImageView> btnDirectorio = new ArrayList<>();
    ArrayList<TextView> btnEtiqueta = new ArrayList<>();
    private LinearLayout lytDirectorio;
    /**
     * Values read from the activity. aplicaConfiguracion calls equals on both, so they must be
     * non-null by then.
     */
    private String tamanoLetra, colorLetra;
    /**
     * Base for the folder icon ids. The third folder gets 100000+2 = 100002, and onClick subtracts
     * the same base to recover index 2.
     */
    private int idBtn = 100000;

    public FragmentoCrearProyecto() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Sin esta linea no se podran cargar los Menus en el Activity.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // enlazaViews must run first because every later step uses its views; iniciaDirectorio
        // must run before the listing, which reads directorioActual.
        viewPrincipalFragmentoCrearProyecto = inflater.inflate(R.layout.fragment_fragmento_crear_proyecto, container,false);
        enlazaViews();
        iniciaDirectorio();
        recuperaConfiguracion();
        llamaClaseRecuperaElementosDirectorio();
        visualizaElementos();
        escuchaBotones();
        aplicaConfiguracion();
        return viewPrincipalFragmentoCrearProyecto;

    }

    /**
     * Aplica la configuracion generada en el Menu. Cada cadena es una posible entrada.
     */
    private void aplicaConfiguracion(){
        // Each check is a separate if, so one size and one color can both be applied. A value
        // matching none of them leaves the layout defaults. For example, "40" calls cambiaTamano2,
        // giving 40-size text and the dr2/sv2/rt2/hm2 drawables.
        if(tamanoLetra.equals("20"))
            cambiaTamano1();
        if(tamanoLetra.equals("40"))
            cambiaTamano2();
        if(tamanoLetra.equals("60"))
            cambiaTamano3();
        if(tamanoLetra.equals("80"))
            cambiaTamano4();
        if(colorLetra.equals("negro"))
            cambiaColorNegro();
        if(colorLetra.equals("blanco"))
            cambiaColorBlanco();
        if(colorLetra.equals("rojo"))
            cambiaColorRojo();
        if(colorLetra.equals("naranja"))
            cambiaColorNaranja();
        if(colorLetra.equals("mostaza"))
            cambiaColorMostaza();
        if(colorLetra.equals("amarillo1"))
            cambiaColorAmarillo1();
        if(colorLetra.equals("amarillo2"))
            cambiaColorAmarillo2();
        if(colorLetra.equals("verde1"))
            cambiaColorVerde1();
        if(colorLetra.equals("verde2"))
            cambiaColorVerde2();
        if(colorLetra.equals("azul1"))
            cambiaColorAzul1();
        if(colorLetra.equals("azul2"))
            cambiaColorAzul2();
        if(colorLetra.equals("gris"))
            cambiaColorGris();
    }

    /**
     * Recupera la configuracion  por medio de GETTERS desde la Activity
     */
    private void recuperaConfiguracion() {
        // The cast requires the host activity to be BaseDeDatos; any other host throws
        // ClassCastException here.
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        tamanoLetra = baseDeDatos.getTamanoletra();
        colorLetra = baseDeDatos.getColorletra();

    }


    /**
     * Se enlazan los Views con los  Componentes en XML
     */
    private void enlazaViews() {
        imgGuardar = viewPrincipalFragmentoCrearProyecto.findViewById(R.id.imgGuardar);
        imgInicio = viewPrincipalFragmentoCrearProyecto.findViewById(R.id.imgInicio);
        imgRegresa = viewPrincipalFragmentoCrearProyecto.findViewById(R.id.imgRegresa);
        lytDirectorio = viewPrincipalFragmentoCrearProyecto.findViewById(R.id.lytDirectorio);
        edtNombreArchivo = viewPrincipalFragmentoCrearProyecto.findViewById(R.id.edtNombreArchivo);
    }

    /**
     * Obtiene el directorio raíz del almacenamiento externo y se vuelve a obtener su ruta
     * para llamarla como File.
     * Esto se hace para poder leer las carpetas desde la raíz y más  adelenta por medio de archivos
     * poder desplazarnos a traves de ellas
     */
    private void iniciaDirectorio(){
        directorioActual = Environment.getExternalStorageDirectory();
        // Rebuilt from the absolute path so that later string concatenation with File.separator
        // always starts from an absolute path.
        directorioActual = new File(directorioActual.getAbsolutePath());

    }

    /**
     * Llama a la clase que lee los elementos del directorio actual.
     */
    private void llamaClaseRecuperaElementosDirectorio(){
        // Replaces the list reference with the one returned for directorioActual, so an old list
        // is not reused.
        carpetas = new ClaseRecuperaElementosDirectorio(directorioActual).getCarpetas();
    }

    /**
     * Si se leyó por lo menos una carpeta, se muestra, de lo contrario se queda en blanco
     */
    private void visualizaElementos(){
        // With no subfolders nothing is added. After limpia this leaves lytDirectorio empty,
        // though the save button still works for this folder.
        if(carpetas.size() > 0) {
            creaElementosParaVisualizar();
        }
    }

    /**
     * Se crean y colocan los elementos en la pantalla
     */
    private void creaElementosParaVisualizar(){
        // One horizontal row per folder, appended to lytDirectorio in the order of carpetas.
        for (int i = 0; i < carpetas.size(); i++) {
            ImageView imagenCarpeta = new ImageView(getContext());
            imagenCarpeta.setImageResource(R.drawable.dr1);
            // The id encodes the position so that the single shared onClick can find which folder
            // was tapped.
            imagenCarpeta.setId(idBtn+i);
            imagenCarpeta.setOnClickListener(this);
            btnDirectorio.add(imagenCarpeta);

            TextView txtEtiqueta = new TextView(getContext());
            // The label fills its row, and centered vertical gravity puts the name level with the
            // icon.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            txtEtiqueta.setLayoutParams(params);
            txtEtiqueta.setGravity(Gravity.CENTER_VERTICAL);
            txtEtiqueta.setText(carpetas.get(i));
            btnEtiqueta.add(txtEtiqueta);


            LinearLayout.LayoutParams parametros = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout ly = new LinearLayout(getContext());
            ly.setPadding(16,16,16,16);
            ly.setLayoutParams(parametros);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            // get(i) is the view just added only while the lists started empty, which limpia and
            // the initial field values ensure.
            ly.addView(btnDirectorio.get(i));
            ly.addView(btnEtiqueta.get(i));
            lytDirectorio.addView(ly);
        }
        // New views start with default size and color. Reading the settings again and applying
        // them styles the fresh rows the same way as the rest of the screen.
        recuperaConfiguracion();
        aplicaConfiguracion();

    }

    // Escucha el clic sobre la imagen de una carpeta: entra en ella y muestra su contenido.
    @Override
    public void onClick(View v) {
        // Turns the id back into an index; an icon with id 100004 gives index 4 and so
        // carpetas.get(4).
        int vista = v.getId() - idBtn;
        // The lookup in carpetas must happen before limpia, which empties that list.
        directorioActual = new File(directorioActual.getAbsolutePath()+File.separator + carpetas.get(vista));
        limpia();
        llamaClaseRecuperaElementosDirectorio();
        visualizaElementos();
    }

    /**
     * Drops the old rows and lists so the next build starts again at index 0 and id base 100000.
     */
    private void limpia(){
        btnDirectorio.clear();
        carpetas.clear();
        btnEtiqueta.clear();
        lytDirectorio.removeAllViews();
        idBtn = 100000;
    }
    /**
     * Se identifica la presión del botón realizada por el usuario
     */
    private  void escuchaBotones(){
        // Save creates the file in the folder currently on screen.
        imgGuardar.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
               llamadaClaseGuardaArchivo();
            }
        });

        imgInicio.setOnClickListener(new ImageView.OnClickListener() {

            public void onClick(View v) {
                // Same rebuild sequence as a folder tap, but starting again from the storage root.
                limpia();
                iniciaDirectorio();
                llamaClaseRecuperaElementosDirectorio();
                visualizaElementos();

            }
        });

        imgRegresa.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
              regresa();
            }
        });
    }

    /**
     * Llama a la clase para crear el archivo *.vbd en el directorio especificado, tambien recibe
     * la confirmacion de exito o de fracaso si el archivo se pudo o no crear.
     */
    private void llamadaClaseGuardaArchivo(){

        // The name typed by the user and the ".vbd" extension go to ClaseGuardaArchivo together
        // with the current folder. Success is reported as the string "SI".
        ClaseGuardaArchivo claseGuardaArchivo = new ClaseGuardaArchivo(directorioActual, edtNombreArchivo.getText().toString(), ".vbd");
        String creado_o_no = claseGuardaArchivo.getExitoCreacion();
        // Any result other than "SI" is treated as failure and only shows a toast; the screen is
        // left unchanged.
        if(creado_o_no.equals("SI")){
            llamaCrearTabla();
        }else{
            Toast.makeText(getContext(), getResources().getString(R.string.fracasocreacionproyecto), Toast.LENGTH_SHORT).show();
        }
    }


    private void llamaCrearTabla(){
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        // Only the typed name is appended, without the extension. From here directorioActual names
        // the new project, not a folder.
        directorioActual = new File(directorioActual.getAbsolutePath()+File.separator+edtNombreArchivo.getText().toString());
        baseDeDatos.setDirectorioActual(directorioActual);
        // Only after the path is stored does the activity switch to the table fragment, which can
        // then read that path.
        baseDeDatos.setFragmentoNuevaTabla();
    }

    /**
     * Regresar al fragmento anterior
     */
    private void regresa(){
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        // Navigation back is left to the activity.
        baseDeDatos.iniciaFragmentoDeNuevo();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Coloca el Archivo Menu en el Activity. Mas info en Carpeta menu, archivo menu1
        inflater.inflate(R.menu.menu1, menu);
        // menu1 supplies the color and size item ids checked in onOptionsItemSelected.
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Guarda en la Activity la opcion del menu seleccionada y la aplica
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        // Each id is compared separately. A matching item both stores its value in the activity
        // and restyles the current views, using the same strings that aplicaConfiguracion expects.
        if(item.getItemId() == R.id.colorBlanco) {
            baseDeDatos.fijaColorLetra("blanco");
            cambiaColorBlanco();
        }
        if(item.getItemId() == R.id.colorNegro) {
            baseDeDatos.fijaColorLetra("negro");
            cambiaColorNegro();
        }
        if(item.getItemId() == R.id.colorRojo) {
            baseDeDatos.fijaColorLetra("rojo");
            cambiaColorRojo();
        }
        if(item.getItemId() == R.id.colorNaranja) {
            baseDeDatos.fijaColorLetra("naranja");
            cambiaColorNaranja();
        }
        if(item.getItemId() == R.id.colorMostaza) {
            baseDeDatos.fijaColorLetra("mostaza");
            cambiaColorMostaza();
        }
        if(item.getItemId() == R.id.colorAmarillo1) {
            baseDeDatos.fijaColorLetra("amarillo1");
            cambiaColorAmarillo1();
        }
        if(item.getItemId() == R.id.colorAmarillo2) {
            baseDeDatos.fijaColorLetra("amarillo2");
            cambiaColorAmarillo2();
        }
        if(item.getItemId() == R.id.colorVerde1) {
            baseDeDatos.fijaColorLetra("verde1");
            cambiaColorVerde1();
        }
        if(item.getItemId() == R.id.colorVerde2) {
            baseDeDatos.fijaColorLetra("verde2");
            cambiaColorVerde2();
        }
        if(item.getItemId() == R.id.colorAzul1) {
            baseDeDatos.fijaColorLetra("azul1");
            cambiaColorAzul1();
        }
        if(item.getItemId() == R.id.colorAzul2) {
            baseDeDatos.fijaColorLetra("azul2");
            cambiaColorAzul2();
        }
        if(item.getItemId() == R.id.colorGris) {
            baseDeDatos.fijaColorLetra("gris");
            cambiaColorGris();
        }

        if(item.getItemId() == R.id.tamano1 ){
            baseDeDatos.fijaTamanoLetra("20");
            cambiaTamano1();
        }
        if(item.getItemId() == R.id.tamano2 ){
            baseDeDatos.fijaTamanoLetra("40");
            cambiaTamano2();
        }
        if(item.getItemId() == R.id.tamano3 ){
            baseDeDatos.fijaTamanoLetra("60");
            cambiaTamano3();
        }
        if(item.getItemId() == R.id.tamano4 ){
            baseDeDatos.fijaTamanoLetra("80");
            cambiaTamano4();
        }
        // Runs after every item, including one that matched no branch. Returning true marks the
        // selection as handled here.
        baseDeDatos.crearArchivoInterno();

        return true;
    }

    private void cambiaColorNegro(){
        // Only the name field and the folder labels change color; the icon images are left as they
        // are.
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorNegro));

        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorNegro));
        }
    }
    private void cambiaColorBlanco(){
        // Same pattern as cambiaColorNegro with the white resource; the color methods below differ
        // only in the resource used.
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorBlanco));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorBlanco));
        }
    }

    private void cambiaColorRojo(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorRojo));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorRojo));
        }
    }

    private void cambiaColorNaranja() {
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorNaranja));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorNaranja));
        }
    }

    private void cambiaColorMostaza(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorMostaza));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorMostaza));
        }
    }
    private void cambiaColorAmarillo1(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorAmarillo1));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAmarillo1));
        }
    }

    private void cambiaColorAmarillo2(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorAmarillo2));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAmarillo2));
        }
    }

    private void cambiaColorVerde1(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorVerde1));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorVerde1));
        }
    }

    private void cambiaColorVerde2(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorVerde2));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorVerde2));
        }
    }

    private void cambiaColorAzul1(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorAzul1));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAzul1));
        }
    }

    private void cambiaColorAzul2(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorAzul2));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAzul2));
        }
    }

    private void cambiaColorGris(){
        edtNombreArchivo.setTextColor(getResources().getColor(R.color.colorGris));
        for (int i = 0;i<btnEtiqueta.size();i++) {
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorGris));
        }
    }

    /**
     *Estos son métodos cambian el tamaño mandandoles caller a los demas métodos. A traves de estos
     * se cambian los tamaños del texto e imagenes para diferentes propositos.
     */

    private void cambiaTamano1(){
        // Text size and the matching drawable set (sv1, rt1, hm1) change together, keeping the
        // text and the buttons at one scale.
        edtNombreArchivo.setTextSize(20);

        imgGuardar.setImageResource(R.drawable.sv1);
        imgRegresa.setImageResource(R.drawable.rt1);
        imgInicio.setImageResource(R.drawable.hm1);

        // Also resizes any folder rows already on screen; when there are none the loop does
        // nothing.
        cambiaTamanoCarpetas1();
    }
    private void cambiaTamano2(){
        // Second scale: size 40 with the sv2, rt2 and hm2 drawables.
        edtNombreArchivo.setTextSize(40);

        imgGuardar.setImageResource(R.drawable.sv2);
        imgRegresa.setImageResource(R.drawable.rt2);
        imgInicio.setImageResource(R.drawable.hm2);

        cambiaTamanoCarpetas2();
    }
    private void cambiaTamano3() {
        // Third scale: size 60 with the number-3 drawables.
        edtNombreArchivo.setTextSize(60);
        imgGuardar.setImageResource(R.drawable.sv3);
        imgRegresa.setImageResource(R.drawable.rt3);
        imgInicio.setImageResource(R.drawable.hm3);

        cambiaTamanoCarpetas3();
    }
    private void cambiaTamano4(){
        // Largest scale: size 80 with the number-4 drawables.
        edtNombreArchivo.setTextSize(80);

        imgGuardar.setImageResource(R.drawable.sv4);
        imgRegresa.setImageResource(R.drawable.rt4);
        imgInicio.setImageResource(R.drawable.hm4);

        cambiaTamanoCarpetas4();
    }


    private void cambiaTamanoCarpetas1(){
        // Swaps each folder icon to dr1 and sets its label to 20. Each label is reached through
        // the icon's index.
        for (int i = 0;i<btnDirectorio.size();i++) {
            btnDirectorio.get(i).setImageResource(R.drawable.dr1);
            btnEtiqueta.get(i).setTextSize(20);
        }
    }

    private void cambiaTamanoCarpetas2(){
        for (int i = 0;i<btnDirectorio.size();i++) {
            // Uses the dr2 icon with size 40 labels, matching cambiaTamano2.
            btnDirectorio.get(i).setImageResource(R.drawable.dr2);
            btnEtiqueta.get(i).setTextSize(40);
        }
    }

    private void cambiaTamanoCarpetas3(){
        for (int i = 0;i<btnDirectorio.size();i++) {
            // Uses the dr3 icon with size 60 labels, matching cambiaTamano3.
            btnDirectorio.get(i).setImageResource(R.drawable.dr3);
            btnEtiqueta.get(i).setTextSize(60);
        }
    }

    private void cambiaTamanoCarpetas4(){
        for (int i = 0;i<btnDirectorio.size();i++) {
            // Uses the dr4 icon with size 80 labels, matching cambiaTamano4.
            btnDirectorio.get(i).setImageResource(R.drawable.dr4);
            btnEtiqueta.get(i).setTextSize(80);
        }
    }



}
