/*
 * Lists the files with the "tbd" extension in the folder the host activity reports, as a column of
 * rows that each pair a table icon with the file name, and passes a tapped row's path back to the
 * activity. onCreateView builds everything in a fixed order: it links the layout, reads the font
 * size and color settings, reads and scans the folder, builds one row per file, and only then
 * applies the settings. The settings go last because the size and color loops walk the view lists
 * that the rows fill. The activity, cast to BaseDeDatos, supplies the folder and the settings and
 * receives the chosen path. Any options-menu selection rereads and reapplies the settings before
 * calling the activity's crearArchivoInterno.
 */
package enrique.virgen.nuevabd.fragmentosdelproyecto;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseRecuperaElementosConExtension;

import java.io.File;
import java.util.ArrayList;

public class FragmentoTablasCreadas extends Fragment implements View.OnClickListener{
    /**
     * Folder that file names are resolved against; recuperaDirectorioCarpeta sets it, and onClick
     * uses it to build the tapped file's full path.
     */
    private File direccionActual;
    private LinearLayout lytTablasCreadas;
    private View viewPrincipalTablasCreadas;
    /**
     * Icons in creation order: index i here, in btnEtiqueta and in archivosConExtension all refer
     * to the same file, and the size loops rely on this when they read btnEtiqueta.get(i) for each
     * icon.
     */
    ArrayList<ImageView> btnTabla = new ArrayList<ImageView>();
    ArrayList<TextView> btnEtiqueta = new ArrayList<>();
    private ArrayList<String> archivosConExtension = new ArrayList<>();
    /**
     * Base for the icon view ids: icon i gets idBtn + i, so onClick can subtract it to get back a
     * list index.
     */
    int idBtn = 100000;
    private File rutaArchivo;
    /**
     * Both hold the activity's current settings as strings, which aplicaConfiguracion matches
     * against fixed values such as "40" or "azul1".
     */
    private String tamanoLetra;
    private String colorLetra;

    @Override
    public void onClick(View v) {
        // Turns the view id back into the file index, e.g. an icon with id 100002 gives 2, the
        // third file name.
        int id = v.getId() - idBtn;
        rutaArchivo = new File(direccionActual.getAbsolutePath() + File.separator + archivosConExtension.get(id));
        // The activity holds the new path before setDatosDeLaTabla asks it to show the table's
        // data.
        setDireccionActualTabla();
        setDatosDeLaTabla();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu1, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Does not check which item was chosen: every menu item reapplies the settings to the
        // existing rows, calls crearArchivoInterno and returns true to mark the selection handled.
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        recuperaConfiguracion();
        aplicaConfiguracion();
        baseDeDatos.crearArchivoInterno();
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewPrincipalTablasCreadas = inflater.inflate(R.layout.fragment_fragmento_tablas_creadas,
                container, false);
        enlazaViews();
        recuperaConfiguracion();
        recuperaDirectorioCarpeta();
        recuperaElementosDirectorio();
        creaElementosAVisualizar();
        // Runs last because the loops touch only views already in btnTabla and btnEtiqueta; before
        // creaElementosAVisualizar it would style nothing.
        aplicaConfiguracion();
        return viewPrincipalTablasCreadas;
    }

    /**
     * Size and color are handled separately, each compared against its fixed values; a value that
     * matches none leaves that styling as it was. equals is called on the fields, so
     * recuperaConfiguracion must have run first.
     */
    private void aplicaConfiguracion(){
        //////// tamaño de la letra ///////////////
        if(tamanoLetra.equals("20")){
            cambiaTamano1();
        }//if20
        if(tamanoLetra.equals("40")){
            cambiaTamano2();
        }//if40
        if(tamanoLetra.equals("60")){
            cambiaTamano3();
        }//if60
        if(tamanoLetra.equals("80")){
            cambiaTamano4();
        }//if80
        //////// color de la letra ///////////////
        if(colorLetra.equals("negro")){
            cambiaColorNegro();
        }//negro
        if(colorLetra.equals("blanco")){
            cambiaColorBlanco();
        }//blanco
        if(colorLetra.equals("rojo")){
            cambiaColorRojo();
        }//rojo
        if(colorLetra.equals("naranja")){
            cambiaColorNaranja();
        }//naranja
        if(colorLetra.equals("mostaza")){
            cambiaColorMostaza();
        }//mostaza
        if(colorLetra.equals("amarillo1")){
            cambiaColorAmarillo1();
        }//amarillo1
        if(colorLetra.equals("amarillo2")){
            cambiaColorAmarillo2();
        }//amarillo2
        if(colorLetra.equals("verde1")){
            cambiaColorVerde1();
        }//verde1
        if(colorLetra.equals("verde2")){
            cambiaColorVerde2();
        }//verde2
        if(colorLetra.equals("azul1")){
            cambiaColorAzul1();
        }//azul1
        if(colorLetra.equals("azul2")){
            cambiaColorAzul2();
        }//azul2
        if(colorLetra.equals("gris")){
            cambiaColorGris();
        }//gris
    }

    /**
     * Reads both settings from the activity on each call, so a change made there shows on the next
     * menu selection.
     */
    private void recuperaConfiguracion(){
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        tamanoLetra = baseDeDatos.getTamanoletra();
        colorLetra = baseDeDatos.getColorletra();
    }

    private void enlazaViews(){
        lytTablasCreadas = viewPrincipalTablasCreadas.findViewById(R.id.lytTablasCreadas);
    }

    private void recuperaDirectorioCarpeta(){
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        direccionActual = baseDeDatos.getDirectorioActualCarpeta();
    }

    private void recuperaElementosDirectorio(){
        ClaseRecuperaElementosConExtension claseRecuperaElementosConExtension;
        // Asks for the entries of the current folder that carry the extension "tbd"; the order of
        // the returned list sets the order of the rows and of their ids.
        claseRecuperaElementosConExtension = new ClaseRecuperaElementosConExtension(direccionActual,"tbd");
        archivosConExtension = claseRecuperaElementosConExtension.getArchivosConExtension();
    }

    private void creaElementosAVisualizar(){
        // With an empty list no rows are added and the layout stays empty.
        for (int i = 0; i < archivosConExtension.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout mylinearLayout = new LinearLayout(getContext());
            mylinearLayout.setLayoutParams(layoutParams);
            // Horizontal, so icon and name sit side by side.
            mylinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Padding is given in pixels.
            mylinearLayout.setPadding(16, 16, 16, 16);
            //Creas la imagen
            ImageView btn = new ImageView(getContext());
            btn.setImageResource(R.drawable.tabla);
            btn.setOnClickListener(this);
            // Id idBtn + i links the icon back to archivosConExtension.get(i) in onClick; only the
            // icon gets the listener, not the label.
            btn.setId(idBtn + i);
            btnTabla.add(btn);
            mylinearLayout.addView(btnTabla.get(i));
            //Creas la etiqueta
            TextView edt = new TextView(getContext());
            // The label fills the row's remaining space, so vertical centering lines the name up
            // with the middle of the icon.
            edt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            edt.setGravity(Gravity.CENTER_VERTICAL);
            edt.setText(archivosConExtension.get(i));
            btnEtiqueta.add(edt);
            mylinearLayout.addView(btnEtiqueta.get(i));
            //Añade layout
            lytTablasCreadas.addView(mylinearLayout);
        }
    }

    private void setDireccionActualTabla()
    {
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        baseDeDatos.setDirectorioActualTabla(rutaArchivo);
    }

    private void setDatosDeLaTabla()
    {
        BaseDeDatos baseDeDatos = (BaseDeDatos) getActivity();
        baseDeDatos.setFragmentoDatosDeLaTabla();
    }

    ///////////////////////////////////////////////////////////////////
    // TAMAÑO DE LA TABLA
    ///////////////////////////////////////////////////////////////////
    private void cambiaTamano1(){
        // Each cambiaTamanoN only forwards to the matching cambiaTamanoTablaN loop.
        cambiaTamanoTabla1();
    }

    private void cambiaTamano2(){
        cambiaTamanoTabla2();
    }

    private void cambiaTamano3(){
        cambiaTamanoTabla3();
    }

    private void cambiaTamano4(){
        cambiaTamanoTabla4();
    }

    /**
     * Each size level swaps in a matching icon drawable and sets the labels to the same number in
     * sp, e.g. "60" picks tablatres and size 60.
     */
    private void cambiaTamanoTabla1(){
        for (int i = 0; i < btnTabla.size(); i++) {
            btnTabla.get(i).setImageResource(R.drawable.tabla);
            btnEtiqueta.get(i).setTextSize(20);
        }
    }

    private void cambiaTamanoTabla2(){
        for (int i = 0; i < btnTabla.size(); i++) {
            btnTabla.get(i).setImageResource(R.drawable.tablados);
            btnEtiqueta.get(i).setTextSize(40);
        }
    }

    private void cambiaTamanoTabla3(){
        for (int i = 0; i < btnTabla.size(); i++) {
            btnTabla.get(i).setImageResource(R.drawable.tablatres);
            btnEtiqueta.get(i).setTextSize(60);
        }
    }

    private void cambiaTamanoTabla4(){
        for (int i = 0; i < btnTabla.size(); i++) {
            btnTabla.get(i).setImageResource(R.drawable.tablacuatro);
            btnEtiqueta.get(i).setTextSize(80);
        }
    }

    /**
     * Each color method loops over the labels only, so the icons keep their drawable's colors.
     */
    private void cambiaColorNegro(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorNegro));
        }
    }

    private void cambiaColorBlanco(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorBlanco));
        }
    }

    private void cambiaColorRojo(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorRojo));
        }
    }

    private void cambiaColorNaranja(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorNaranja));
        }
    }

    private void cambiaColorMostaza(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorMostaza));
        }
    }

    private void cambiaColorAmarillo1(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorAmarillo1));
        }
    }

    private void cambiaColorAmarillo2(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorAmarillo2));
        }
    }

    private void cambiaColorVerde1(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorVerde1));
        }
    }

    private void cambiaColorVerde2(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorVerde2));
        }
    }

    private void cambiaColorAzul1(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorAzul1));
        }
    }

    private void cambiaColorAzul2(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorAzul2));
        }
    }

    private void cambiaColorGris(){
        for (int i = 0; i < btnEtiqueta.size(); i++) {
            btnEtiqueta.get(i).
                    setTextColor(getResources().getColor(R.color.colorGris));
        }
    }
}
