/*
 * Shows a browsable list of folders and entries under external storage, lets the user open folders
 * or pick an entry, and restyles the list from the font size and color kept by the host
 * BaseDeDatos activity. onCreateView binds views, reads the saved size and color, lists the
 * storage root through ClaseRecuperaArchivosCarpetas and builds one icon-plus-label row per entry.
 * Four lists share one index (names, types, icon views and label views), so entry i sits at
 * position i in each, and every reload clears them all before refilling. Clicking an icon either
 * descends into that folder or passes a path to the activity, which switches to its tables
 * fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseQuitarExtension;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseRecuperaArchivosCarpetas;

import java.io.File;
import java.util.ArrayList;

public class FragmentoAbrirProyecto extends Fragment implements View.OnClickListener{
    /**
     * Root of the inflated layout; enlazaViews looks up the other views inside it, so it must be
     * set first.
     */
    private View viewPrincipalaAbrirProyecto;
    private LinearLayout lytElementosDelDirectorio;
    private ImageView imgRegresa,imgInicio;
    /**
     * Icons and labels of the rows on screen, filled in step with archivosYCarpetas and
     * tipoElemento by creaElementosParaVisualizar and emptied by limpia.
     */
    ArrayList <ImageView> btnDirectorio =  new ArrayList<>();
    ArrayList <TextView> btnEtiqueta =  new ArrayList<>();
    /**
     * Base view id for row icons; icon i gets idBtn + i, and onClick subtracts idBtn to get i
     * back. It is only ever set to 100000, so three rows get ids 100000, 100001 and 100002.
     */
    private int idBtn = 100000;
    private ArrayList <String> archivosYCarpetas =  new ArrayList<>();
    /**
     * Parallel to archivosYCarpetas; an entry equal to "CARPETA" is treated as a folder and any
     * other value as a file.
     */
    private ArrayList <String> tipoElemento = new ArrayList<>();
    /**
     * directorioActual is the folder being listed; directorioAuxiliar is set in onClick to the
     * folder holding the clicked entry, and in the file case then becomes the path handed to the
     * activity.
     */
    private File directorioActual,directorioAuxiliar;
    /**
     * Font settings copied from the activity; aplicaConfiguracion matches them against fixed
     * strings such as "40" or "azul1".
     */
    private String tamanoLetra, colorLetra;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu1, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the size and color
        // menu does not appear.
        setHasOptionsMenu(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matching item does two things: stores the choice in the activity, so later listings
        // read it back through recuperaConfiguracion, and restyles the rows now visible. Only the
        // branch whose id matches the item runs.
        BaseDeDatos miActividad = (BaseDeDatos) getActivity();
        //Aqui estan los items del menu de color y tamaño de letra
        if (item.getItemId()==(R.id.colorBlanco)){
            miActividad.fijaColorLetra("blanco");
            cambiaColorBlanco();
        }
        if (item.getItemId()==(R.id.colorNegro)){
            miActividad.fijaColorLetra("negro");
            cambiaColorNegro();
        }
        if (item.getItemId()==(R.id.colorRojo)){
            miActividad.fijaColorLetra("rojo");
            cambiaColorRojo();
        }
        if (item.getItemId()==(R.id.colorNaranja)){
            miActividad.fijaColorLetra("naranja");
            cambiaColorNaranja();
        }
        if (item.getItemId()==(R.id.colorMostaza)){
            miActividad.fijaColorLetra("mostaza");
            cambiaColorMostaza();
        }
        if (item.getItemId()==(R.id.colorAmarillo1)){
            miActividad.fijaColorLetra("amarillo1");
            cambiaColorAmarillo1();
        }
        if (item.getItemId()==(R.id.colorAmarillo2)){
            miActividad.fijaColorLetra("amarillo2");
            cambiaColorAmarillo2();
        }
        if (item.getItemId()==(R.id.colorVerde1)){
            miActividad.fijaColorLetra("verde1");
            cambiaColorVerde1();
        }
        if (item.getItemId()==(R.id.colorVerde2)){
            miActividad.fijaColorLetra("verde2");
            cambiaColorVerde2();
        }
        if (item.getItemId()==(R.id.colorAzul1)){
            miActividad.fijaColorLetra("azul1");
            cambiaColorAzul1();
        }
        if (item.getItemId()==(R.id.colorAzul2)){
            miActividad.fijaColorLetra("azul2");
            cambiaColorAzul2();
        }
        if (item.getItemId()==(R.id.colorGris)){
            miActividad.fijaColorLetra("gris");
            cambiaColorGris();
        }
        if (item.getItemId()==(R.id.tamano1)){
            // Sizes are stored as text; "20" here must match the string aplicaConfiguracion checks
            // so the choice survives a reload.
            miActividad.fijaTamanoLetra("20");
            cambiaTamano1();
        }
        if (item.getItemId()==(R.id.tamano2)){
            miActividad.fijaTamanoLetra("40");
            cambiaTamano2();
        }
        if (item.getItemId()==(R.id.tamano3)){
            miActividad.fijaTamanoLetra("60");
            cambiaTamano3();
        }
        if (item.getItemId()==(R.id.tamano4)){
            miActividad.fijaTamanoLetra("80");
            cambiaTamano4();
        }
        // Runs for every selected item, including ones that matched no branch, and the method
        // always reports the item as handled by returning true.
        miActividad.crearArchivoInterno();
        return true;
    }
    @Override
    public void onClick(View view) {
        // Turns the clicked icon's id back into the row index, e.g. id 100002 minus 100000 gives
        // row 2 of the lists.
        int id = view.getId() - idBtn;
        // Keep the folder holding the clicked entry before directorioActual is moved onto it; the
        // file branch builds its result from this parent.
        directorioAuxiliar = new File(directorioActual.getAbsolutePath());
        directorioActual = new File(directorioActual.getAbsolutePath()+File.separator+archivosYCarpetas.get(id));
        // A folder: clear the old rows first, because the new listing is appended and indexed from
        // zero, then list and draw the new folder.
        if(tipoElemento.get(id).equals("CARPETA")){
            limpia();
            llamaClaseRecuperaElementosDirectorio();
            verificarVacio();
        }else{
            // Not a folder: hand the index on, which ends in the activity switching screens.
            retornaDireccionCarpetaContenedora(id);
        }
    }
    private void limpia(){
        archivosYCarpetas.clear();
        tipoElemento.clear();
        btnDirectorio.clear();
        btnEtiqueta.clear();
        // Removing the row views along with the lists keeps the rows on screen and the list
        // indexes in step; resetting idBtn keeps icon ids starting at the same base.
        lytElementosDelDirectorio.removeAllViews();
        idBtn = 100000;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewPrincipalaAbrirProyecto = inflater.inflate(R.layout.fragment_fragmento_abrir_proyecto, container, false);
        // Order matters: views are bound before listeners are attached and before any restyling
        // touches them, settings are read before aplicaConfiguracion compares them, and the start
        // folder is set before it is listed.
        enlazaViews();
        escuchaBotones();
        recuperaConfiguracion();
        iniciaDirectorio();
        llamaClaseRecuperaElementosDirectorio();
        verificarVacio();
        // creaElementosParaVisualizar already applies the settings when there are rows; this call
        // also covers an empty listing, where only the back and home icons get resized.
        aplicaConfiguracion();
        return viewPrincipalaAbrirProyecto;
    }
    private void aplicaConfiguracion(){
        // A size string matching none of the four values leaves icons and text as they are, and
        // the same holds for an unknown color. Size and color touch different properties, so their
        // order does not change the result.
        if(tamanoLetra.equals("20")){cambiaTamano1();}
        if(tamanoLetra.equals("40")){cambiaTamano2();}
        if(tamanoLetra.equals("60")){cambiaTamano3();}
        if(tamanoLetra.equals("80")){cambiaTamano4();}
        if (colorLetra.equals("negro"))     {cambiaColorNegro();}
        if (colorLetra.equals("blanco"))    {cambiaColorBlanco();}
        if (colorLetra.equals("rojo"))      {cambiaColorRojo();}
        if (colorLetra.equals("naranja"))   {cambiaColorNaranja();}
        if (colorLetra.equals("mostaza"))   {cambiaColorMostaza();}
        if (colorLetra.equals("amarillo1")) {cambiaColorAmarillo1();}
        if (colorLetra.equals("amarillo2")) {cambiaColorAmarillo2();}
        if (colorLetra.equals("verde1"))    {cambiaColorVerde1();}
        if (colorLetra.equals("verde2"))    {cambiaColorVerde2();}
        if (colorLetra.equals("azul1"))     {cambiaColorAzul1();}
        if (colorLetra.equals("azul2"))     {cambiaColorAzul2();}
        if (colorLetra.equals("gris"))      {cambiaColorGris();}
    }
    private void recuperaConfiguracion(){
        // Reads the values the activity holds now, so it picks up choices made from the menu since
        // the fragment was created.
        BaseDeDatos miActividad = (BaseDeDatos) getActivity();
        //Recuperamos configuraciones de la actividad
        tamanoLetra = miActividad.getTamanoletra();
        colorLetra = miActividad.getColorletra();
    }
    private void escuchaBotones() {
        imgRegresa.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button leaves this screen by asking the activity to start its fragment
                // again, rather than moving up one folder.
                regresa();
            }
        }));
        imgInicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home button returns to the storage root with the same clear, list and draw
                // steps used when entering a folder.
                limpia();
                iniciaDirectorio();
                llamaClaseRecuperaElementosDirectorio();
                verificarVacio();
            }
        });

    }
    private void enlazaViews() {
        lytElementosDelDirectorio = viewPrincipalaAbrirProyecto.findViewById(R.id.lytElementosDelDirectorio);
        imgRegresa = viewPrincipalaAbrirProyecto.findViewById(R.id.imgRegresa);
        imgInicio = viewPrincipalaAbrirProyecto.findViewById(R.id.imgInicio);
    }
    private void iniciaDirectorio(){
        // Start at the device's primary external storage directory.
        directorioActual = Environment.getExternalStorageDirectory();
        directorioActual = new File(directorioActual.getAbsolutePath());
    }
    private void llamaClaseRecuperaElementosDirectorio() {
        // Lists directorioActual through ClaseRecuperaArchivosCarpetas, passing the string "vbd";
        // the two lists it returns replace the fields and are indexed together, so they must be
        // the same length.
        ClaseRecuperaArchivosCarpetas recuperaArchivosCarpetas = new ClaseRecuperaArchivosCarpetas(directorioActual,"vbd");
        archivosYCarpetas = recuperaArchivosCarpetas.getArchivosYCarpetas();
        tipoElemento = recuperaArchivosCarpetas.getTipoElemento();
    }
    private void verificarVacio() {
        // An empty folder draws nothing, leaving the container empty after limpia.
        if(archivosYCarpetas.size()>0){
            creaElementosParaVisualizar();
        }
    }
    private void creaElementosParaVisualizar() {
        // Builds one horizontal row per entry: an icon that acts as the click target and a
        // vertically centered label with the entry name.
        for (int i=0;i< archivosYCarpetas.size();i++)
        {
            LinearLayout.LayoutParams lpParamsLytFilas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout lytElemento = new LinearLayout(getContext());
            lytElemento.setLayoutParams(lpParamsLytFilas);
            lytElemento.setOrientation(LinearLayout.HORIZONTAL);
            lytElemento.setPadding(16,16,16,16);//IZQUIERDA, ARRIBA, DERECHA, ABAJO

            ImageView btn = new ImageView(getContext());
            // The fragment itself handles every icon click; the id set below is how onClick tells
            // the rows apart.
            btn.setOnClickListener(this);
            if(tipoElemento.get(i).equals("CARPETA")){
                btn.setImageResource(R.drawable.dr1);
            }else{
                btn.setImageResource(R.drawable.fl1);
            }
            // Row i's icon id is idBtn + i; onClick relies on this to index archivosYCarpetas and
            // tipoElemento.
            btn.setId(idBtn+i);
            btnDirectorio.add(btn);
            TextView TxtV = new TextView(getContext());
            ViewGroup.LayoutParams pLpBtnEtiqueta = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TxtV.setLayoutParams(pLpBtnEtiqueta);
            TxtV.setGravity(Gravity.CENTER_VERTICAL);//Centra texto vertical
            TxtV.setText(archivosYCarpetas.get(i));
            btnEtiqueta.add(TxtV);
            // The views are added right after being appended, so btnDirectorio.get(i) and
            // btnEtiqueta.get(i) are the ones just created, as long as the lists were empty when
            // the loop began.
            lytElemento.addView(btnDirectorio.get(i));
            lytElemento.addView(btnEtiqueta.get(i));
            lytElementosDelDirectorio.addView(lytElemento);
        }
        // New labels start with default styling, so the current size and color are read again and
        // applied to every row, these included.
        recuperaConfiguracion();
        aplicaConfiguracion();
    }
    private void retornaDireccionCarpetaContenedora(int id) {
        // Builds the chosen path from the parent folder saved in onClick and the name
        // getNombreArchivo returns for the clicked entry, not from the entry name itself.
        ClaseQuitarExtension quitarExtension = new ClaseQuitarExtension(archivosYCarpetas.get(id));
        String nombre = quitarExtension.getNombreArchivo();
        directorioAuxiliar = new File(directorioAuxiliar.getAbsolutePath(),nombre);
        BaseDeDatos miActividad = (BaseDeDatos) getActivity();
        // The activity receives this path and then switches to its tables fragment; nothing else
        // in this fragment changes.
        miActividad.setDirectorioActual(directorioAuxiliar);
        miActividad.setFragmentoTablasCreadas();
    }
    private void regresa(){
        BaseDeDatos miActividad = (BaseDeDatos) getActivity();
        miActividad.iniciaFragmentoDeNuevo();
    }
    private void cambiaColorNegro(){
        // Only labels change color; icons keep their drawable. With no rows the loop does nothing.
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorNegro));
        }
    }
    private void cambiaColorBlanco(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorBlanco));
        }
    }
    private void cambiaColorRojo(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorRojo));
        }
    }
    private void cambiaColorNaranja(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorNaranja));
        }
    }
    private void cambiaColorMostaza(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorMostaza));
        }
    }
    private void cambiaColorAmarillo1(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAmarillo1));
        }
    }
    private void cambiaColorAmarillo2(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAmarillo2));
        }
    }
    private void cambiaColorVerde1(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorVerde1));
        }
    }
    private void cambiaColorVerde2(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorVerde2));
        }
    }
    private void cambiaColorAzul1(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAzul1));
        }
    }
    private void cambiaColorAzul2(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorAzul2));
        }
    }
    private void cambiaColorGris(){
        for (int i=0;i<btnEtiqueta.size();i++){
            btnEtiqueta.get(i).setTextColor(getResources().getColor(R.color.colorGris));
        }
    }
    private void cambiaTamano1(){
        // Each size step swaps the back and home icons for the matching drawable set and then
        // resizes the rows; steps 1 to 4 use the drawables ending in 1 to 4.
        imgRegresa.setImageResource(R.drawable.rt1);
        imgInicio.setImageResource(R.drawable.hm1);
        cambiaTamanoCarpetas1();
    }
    private void cambiaTamano2(){
        imgRegresa.setImageResource(R.drawable.rt2);
        imgInicio.setImageResource(R.drawable.hm2);
        cambiaTamanoCarpetas2();
    }
    private void cambiaTamano3(){
        imgRegresa.setImageResource(R.drawable.rt3);
        imgInicio.setImageResource(R.drawable.hm3);
        cambiaTamanoCarpetas3();
    }
    private void cambiaTamano4(){
        imgRegresa.setImageResource(R.drawable.rt4);
        imgInicio.setImageResource(R.drawable.hm4);
        cambiaTamanoCarpetas4();
    }

    private void cambiaTamanoCarpetas1(){
        // Loops by the icon count but also indexes tipoElemento and btnEtiqueta, so all three must
        // have the same length. Icons are reloaded because each size has its own folder and file
        // drawables.
        for(int i=0;i<btnDirectorio.size();i++){
            if(tipoElemento.get(i).equals("CARPETA")){
                btnDirectorio.get(i).setImageResource(R.drawable.dr1);
            }else{
                btnDirectorio.get(i).setImageResource(R.drawable.fl1);
            }
            // TextView.setTextSize(float) takes scaled pixels, so 20 here means 20sp; the larger
            // steps use 40, 60 and 80.
            btnEtiqueta.get(i).setTextSize(20);
        }
    }
    private void cambiaTamanoCarpetas2(){
        for(int i=0;i<btnDirectorio.size();i++){
            if(tipoElemento.get(i).equals("CARPETA")){
                btnDirectorio.get(i).setImageResource(R.drawable.dr2);
            }else{
                btnDirectorio.get(i).setImageResource(R.drawable.fl2);
            }
            btnEtiqueta.get(i).setTextSize(40);
        }
    }
    private void cambiaTamanoCarpetas3(){
        for(int i=0;i<btnDirectorio.size();i++){
            if(tipoElemento.get(i).equals("CARPETA")){
                btnDirectorio.get(i).setImageResource(R.drawable.dr3);
            }else{
                btnDirectorio.get(i).setImageResource(R.drawable.fl3);
            }
            btnEtiqueta.get(i).setTextSize(60);
        }
    }
    private void cambiaTamanoCarpetas4(){
        // Same as the smaller steps, with the largest drawables and 80sp text, matching the "80"
        // stored by the menu.
        for(int i=0;i<btnDirectorio.size();i++){
            if(tipoElemento.get(i).equals("CARPETA")){
                btnDirectorio.get(i).setImageResource(R.drawable.dr4);
            }else{
                btnDirectorio.get(i).setImageResource(R.drawable.fl4);
            }
            btnEtiqueta.get(i).setTextSize(80);
        }
    }
}
