/*
 * Shows the start screen with two buttons, one to create a new project and one to open an existing
 * one; each press asks the hosting BaseDeDatos activity to switch fragments. On view creation it
 * binds the buttons, attaches the click listener, reads the saved font size and colour keys from
 * the activity and applies them to both buttons' text. The options menu lets the user pick a
 * colour or size; each choice is stored in the activity, applied to the buttons at once, and then
 * crearArchivoInterno is called. The activity is the only place these settings are kept between
 * screens.
 */
package enrique.virgen.nuevabd.fragmentoinicio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;

public class FragmentoEnBlanco extends Fragment implements View.OnClickListener{

    /**
     * String keys from the activity: the size is expected to be one of "20", "40", "60" or "80",
     * and the colour one of the twelve names tested in aplicaConfiguracion.
     */
    private String tamanoLetra, colorLetra;

    private View viewPrincipalFragmentoBlanco;

    private Button btnNuevo, btnExistente;

    public FragmentoEnBlanco() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android would not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewPrincipalFragmentoBlanco=inflater.inflate(R.layout.fragment_fragmento_en_blanco, container, false);
        // Order matters: the buttons must be bound before listeners are set and before
        // aplicaConfiguracion touches them, and recuperaConfiguracion must fill the two keys
        // before aplicaConfiguracion reads them.
        enlazaViews();
        implementaelClick();
        recuperaConfiguracion();
        aplicaConfiguracion();
        return viewPrincipalFragmentoBlanco;
    }

    /**
     * Each test is a separate if, so at most one size and one colour can match. A key matching
     * none of the listed strings leaves the layout's own size or colour in place. Both keys must
     * be non-null, because equals is called on them. setTextSize(float) takes scaled pixels, so
     * "40" gives 40sp text.
     */
    private void aplicaConfiguracion() {

        if(tamanoLetra.equals("20")){
            btnNuevo.setTextSize(20);
            btnExistente.setTextSize(20);
        }
        if(tamanoLetra.equals("40")){
            btnNuevo.setTextSize(40);
            btnExistente.setTextSize(40);
        }
        if(tamanoLetra.equals("60")){
            btnNuevo.setTextSize(60);
            btnExistente.setTextSize(60);
        }
        if(tamanoLetra.equals("80")){
            btnNuevo.setTextSize(80);
            btnExistente.setTextSize(80);
        }

        // Each colour name maps to the cambiaColor method whose R.color resource has the matching
        // name, for example "azul2" to colorAzul2.
        if(colorLetra.equals("negro")){
            cambiaColorNegro();
        }
        if(colorLetra.equals("blanco")){
            cambiaColorBlanco();
        }
        if(colorLetra.equals("rojo")){
            cambiaColorRojo();
        }
        if(colorLetra.equals("naranja")){
            cambiaColorNaranja();
        }
        if(colorLetra.equals("mostaza")){
            cambiaColorMostaza();
        }
        if(colorLetra.equals("amarillo1")){
            cambiaColorAmarillo1();
        }
        if(colorLetra.equals("amarillo2")){
            cambiaColorAmarillo2();
        }
        if(colorLetra.equals("verde1")){
            cambiaColorVerde1();
        }
        if(colorLetra.equals("verde2")){
            cambiaColorVerde2();
        }
        if(colorLetra.equals("azul1")){
            cambiaColorAzul1();
        }
        if(colorLetra.equals("azul2")){
            cambiaColorAzul2();
        }
        if(colorLetra.equals("gris")){
            cambiaColorGris();
        }

    }

    private void recuperaConfiguracion() {

        // The cast requires this fragment to be hosted by BaseDeDatos; any other activity throws
        // ClassCastException.
        BaseDeDatos baseDeDatos=(BaseDeDatos) getActivity();
        tamanoLetra=baseDeDatos.getTamanoletra();
        colorLetra=baseDeDatos.getColorletra();
    }

    private void enlazaViews() {
        btnNuevo=viewPrincipalFragmentoBlanco.findViewById(R.id.btnNuevo);
        btnExistente=viewPrincipalFragmentoBlanco.findViewById(R.id.btnExistente);

    }


    private void implementaelClick() {
        btnNuevo.setOnClickListener(this);
        btnExistente.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id picks the action; any other id does
        // nothing.
        switch (view.getId()){
            case R.id.btnNuevo:
                llamaFragmentoCrearProyecto();
                break;
            case R.id.btnExistente:
                llamaFragmentoAbrirProyecto();
                break;
        }
    }

    private void llamaFragmentoCrearProyecto() {

        BaseDeDatos baseDeDatos=(BaseDeDatos)getActivity();
        // The activity performs the fragment change; this fragment only makes the request.
        baseDeDatos.setFragmentoCrearProyecto();
    }

    private void llamaFragmentoAbrirProyecto() {

        BaseDeDatos baseDeDatos=(BaseDeDatos)getActivity();
        baseDeDatos.setFragmentoAbrirProyecto();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The same menu1 resource is used by FragmentoNuevaTabla, so both screens offer the same
        // colour and size items.
        inflater.inflate(R.menu.menu1,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item id is checked in its own if. A matching item first stores the new key in the
        // activity and then restyles the buttons. For example, tamano3 stores "60", and
        // cambiaTamano3 then sets both buttons to 60.
        BaseDeDatos baseDeDatos=(BaseDeDatos) getActivity();

        if(item.getItemId()==R.id.colorBlanco){
            baseDeDatos.fijaColorLetra("blanco");
            cambiaColorBlanco();
        }
        if(item.getItemId()==R.id.colorNegro){
            baseDeDatos.fijaColorLetra("negro");
            cambiaColorNegro();
        }
        if(item.getItemId()==R.id.colorRojo){
            baseDeDatos.fijaColorLetra("rojo");
            cambiaColorRojo();
        }
        if(item.getItemId()==R.id.colorNaranja){
            baseDeDatos.fijaColorLetra("naranja");
            cambiaColorNaranja();
        }
        if(item.getItemId()==R.id.colorMostaza){
            baseDeDatos.fijaColorLetra("mostaza");
            cambiaColorMostaza();
        }
        if(item.getItemId()==R.id.colorAmarillo1){
            baseDeDatos.fijaColorLetra("amarillo1");
            cambiaColorAmarillo1();
        }
        if(item.getItemId()==R.id.colorAmarillo2){
            baseDeDatos.fijaColorLetra("amarillo2");
            cambiaColorAmarillo2();
        }
        if(item.getItemId()==R.id.colorVerde1){
            baseDeDatos.fijaColorLetra("verde1");
            cambiaColorVerde1();
        }
        if(item.getItemId()==R.id.colorVerde2){
            baseDeDatos.fijaColorLetra("verde2");
            cambiaColorVerde2();
        }
        if(item.getItemId()==R.id.colorAzul1){
            baseDeDatos.fijaColorLetra("azul1");
            cambiaColorAzul1();
        }
        if(item.getItemId()==R.id.colorAzul2){
            baseDeDatos.fijaColorLetra("azul2");
            cambiaColorAzul2();
        }
        if(item.getItemId()==R.id.colorGris){
            baseDeDatos.fijaColorLetra("gris");
            cambiaColorGris();
        }
        if(item.getItemId()==R.id.tamano1){
            baseDeDatos.fijaTamanoLetra("20");
            cambiaTamano1();
        }
        if(item.getItemId()==R.id.tamano2){
            baseDeDatos.fijaTamanoLetra("40");
            cambiaTamano2();
        }
        if(item.getItemId()==R.id.tamano3){
            baseDeDatos.fijaTamanoLetra("60");
            cambiaTamano3();
        }
        if(item.getItemId()==R.id.tamano4){
            baseDeDatos.fijaTamanoLetra("80");
            cambiaTamano4();
        }

        // This is reached for every selected item, including ids not tested above, and it runs
        // after the new key has been stored.
        baseDeDatos.crearArchivoInterno();

        // Returning true marks every menu selection as handled here, whether or not it matched an
        // id.
        return true;
    }

    /**
     * Each cambiaColor method applies one colour resource to both buttons. getResources needs the
     * fragment to be attached to its activity.
     */
    private void cambiaColorNegro() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorNegro));
        btnExistente.setTextColor(getResources().getColor(R.color.colorNegro));
    }

    private void cambiaColorBlanco() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorBlanco));
        btnExistente.setTextColor(getResources().getColor(R.color.colorBlanco));
    }

    private void cambiaColorRojo() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorRojo));
        btnExistente.setTextColor(getResources().getColor(R.color.colorRojo));
    }

    private void cambiaColorNaranja() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorNaranja));
        btnExistente.setTextColor(getResources().getColor(R.color.colorNaranja));
    }

    private void cambiaColorMostaza() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorMostaza));
        btnExistente.setTextColor(getResources().getColor(R.color.colorMostaza));
    }

    private void cambiaColorAmarillo1() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorAmarillo1));
        btnExistente.setTextColor(getResources().getColor(R.color.colorAmarillo1));
    }

    private void cambiaColorAmarillo2() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorAmarillo2));
        btnExistente.setTextColor(getResources().getColor(R.color.colorAmarillo2));
    }

    private void cambiaColorVerde1() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorVerde1));
        btnExistente.setTextColor(getResources().getColor(R.color.colorVerde1));
    }

    private void cambiaColorVerde2() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorVerde2));
        btnExistente.setTextColor(getResources().getColor(R.color.colorVerde2));
    }

    private void cambiaColorAzul1() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorAzul1));
        btnExistente.setTextColor(getResources().getColor(R.color.colorAzul1));
    }

    private void cambiaColorAzul2() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorAzul2));
        btnExistente.setTextColor(getResources().getColor(R.color.colorAzul2));
    }

    private void cambiaColorGris() {
        btnNuevo.setTextColor(getResources().getColor(R.color.colorGris));
        btnExistente.setTextColor(getResources().getColor(R.color.colorGris));
    }

    /**
     * The four cambiaTamano methods use 20, 40, 60 and 80, the same values aplicaConfiguracion
     * tests for. A size picked from the menu therefore looks the same when the screen is rebuilt
     * later.
     */
    private void cambiaTamano1() {
        btnNuevo.setTextSize(20);
        btnExistente.setTextSize(20);
    }

    private void cambiaTamano2() {
        btnNuevo.setTextSize(40);
        btnExistente.setTextSize(40);
    }

    private void cambiaTamano3() {
        btnNuevo.setTextSize(60);
        btnExistente.setTextSize(60);
    }

    private void cambiaTamano4() {
        btnNuevo.setTextSize(80);
        btnExistente.setTextSize(80);
    }
}
