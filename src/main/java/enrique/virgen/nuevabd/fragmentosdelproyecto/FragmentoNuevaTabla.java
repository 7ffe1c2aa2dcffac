/*
 * Provides a form for creating a table in the current project folder: one field for the table
 * name, one for the number of fields, and save and cancel image buttons. It reads the font size
 * and colour keys from the BaseDeDatos activity and applies them to the two text fields. The size
 * also chooses which save and cancel icons are shown. Save passes the inputs, the ".tbd" extension
 * and the ":::::" separator to ClaseGuardaTabla. If that reports "SI", the new table's path is
 * recorded in the activity and the table's data fragment is shown. Cancel returns to the list of
 * created tables.
 */
package enrique.virgen.nuevabd.fragmentosdelproyecto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseGuardaTabla;

import java.io.File;

public class FragmentoNuevaTabla extends Fragment implements View.OnClickListener{

    /**
     * Size and colour keys copied from the activity; the values they can match are those tested in
     * aplicaConfiguracion.
     */
    private String colorLetra, tamanoLetra;

    private View viewPrincipalNuevaTabla;

    private EditText edtNombreTabla, edtNumeroCampos;

    private ImageView imgGuardar, imgCancelar;

    public FragmentoNuevaTabla() {
        // Required empty public constructor
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu1,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that the menu1 items are created and their selections reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The selected item is not inspected here. Every selection rereads the activity's current
        // keys, reapplies them to this form, calls crearArchivoInterno and returns true.
        BaseDeDatos baseDeDatos=(BaseDeDatos) getActivity();

        recuperaConfiguracion();
        aplicaConfiguracion();
        baseDeDatos.crearArchivoInterno();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewPrincipalNuevaTabla = inflater.inflate(R.layout.fragment_fragmento_nueva_tabla, container, false);
        // recuperaConfiguracion only sets strings, so it can run before enlazaViews.
        // aplicaConfiguracion must run after enlazaViews, because it uses the bound views.
        recuperaConfiguracion();
        enlazaViews();
        escucha();
        aplicaConfiguracion();

        return  viewPrincipalNuevaTabla;
    }

    private void recuperaConfiguracion() {

        BaseDeDatos baseDeDatos=(BaseDeDatos) getActivity();
        tamanoLetra=baseDeDatos.getTamanoletra();
        colorLetra=baseDeDatos.getColorletra();
    }

    /**
     * Size keys go to the cambiaTamano methods, which change both the text size and the icons;
     * colour keys go to the cambiaColor methods. A key that matches nothing leaves the layout
     * defaults.
     */
    private void aplicaConfiguracion() {

        if(tamanoLetra.equals("20")){
            cambiaTamano1();
        }
        if(tamanoLetra.equals("40")){
            cambiaTamano2();
        }
        if(tamanoLetra.equals("60")){
            cambiaTamano3();
        }
        if(tamanoLetra.equals("80")){
            cambiaTamano4();
        }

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

    /**
     * Only the two EditTexts are recoloured; the image buttons keep their drawables' colours.
     */
    private void cambiaColorNegro() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorNegro));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorNegro));
    }

    private void cambiaColorBlanco() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorBlanco));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorBlanco));
    }

    private void cambiaColorRojo() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorRojo));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorRojo));
    }

    private void cambiaColorNaranja() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorNaranja));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorNaranja));
    }

    private void cambiaColorMostaza() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorMostaza));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorMostaza));
    }

    private void cambiaColorAmarillo1() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorAmarillo1));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorAmarillo1));
    }

    private void cambiaColorAmarillo2() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorAmarillo2));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorAmarillo2));
    }

    private void cambiaColorVerde1() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorVerde1));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorVerde1));
    }

    private void cambiaColorVerde2() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorVerde2));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorVerde2));
    }

    private void cambiaColorAzul1() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorAzul1));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorAzul1));
    }

    private void cambiaColorAzul2() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorAzul2));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorAzul2));
    }

    private void cambiaColorGris() {
        edtNombreTabla.setTextColor(getResources().getColor(R.color.colorGris));
        edtNumeroCampos.setTextColor(getResources().getColor(R.color.colorGris));
    }

    /**
     * Size index 1 pairs 20sp text with sv1 and dl1. Indexes 2, 3 and 4 follow the same pattern
     * with 40, 60 and 80 and the drawables numbered 2 to 4.
     */
    private void cambiaTamano1() {
        edtNombreTabla.setTextSize(20);
        edtNumeroCampos.setTextSize(20);
        imgGuardar.setImageResource(R.drawable.sv1);
        imgCancelar.setImageResource(R.drawable.dl1);
    }

    private void cambiaTamano2() {
        edtNombreTabla.setTextSize(40);
        edtNumeroCampos.setTextSize(40);
        imgGuardar.setImageResource(R.drawable.sv2);
        imgCancelar.setImageResource(R.drawable.dl2);
    }

    private void cambiaTamano3() {
        edtNombreTabla.setTextSize(60);
        edtNumeroCampos.setTextSize(60);
        imgGuardar.setImageResource(R.drawable.sv3);
        imgCancelar.setImageResource(R.drawable.dl3);
    }

    private void cambiaTamano4() {
        edtNombreTabla.setTextSize(80);
        edtNumeroCampos.setTextSize(80);
        imgGuardar.setImageResource(R.drawable.sv4);
        imgCancelar.setImageResource(R.drawable.dl4);
    }

    /**
     * All four views must be found here before escucha or aplicaConfiguracion use them.
     */
    private void enlazaViews() {

        imgGuardar=viewPrincipalNuevaTabla.findViewById(R.id.imgGuardar);
        imgCancelar=viewPrincipalNuevaTabla.findViewById(R.id.imgCancelar);
        edtNombreTabla=viewPrincipalNuevaTabla.findViewById(R.id.edtNombreTabla);
        edtNumeroCampos=viewPrincipalNuevaTabla.findViewById(R.id.edtNumeroCampos);
    }

    private void escucha() {
        imgGuardar.setOnClickListener(this);
        imgCancelar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view id tells save from cancel, since both images share this listener.
        switch (view.getId()){
            case R.id.imgGuardar:
                guardaTabla();
                break;
            case R.id.imgCancelar:
                llamaTablasCreadas();
                break;

        }
    }

    /**
     * The table is created in the folder the activity currently holds as the open project.
     */
    private void guardaTabla() {
        BaseDeDatos baseDeDatos=(BaseDeDatos) getActivity();
        File rutaProyecto=baseDeDatos.getDirectorioActualCarpeta();
        // The name and field count are passed exactly as typed. The extension ".tbd" must match
        // the one llamaContenidoTabla appends, and ":::::" is the separator FragmentoRegistros
        // uses to split lines when reading.
        ClaseGuardaTabla claseGuardaTabla=new ClaseGuardaTabla(rutaProyecto, edtNombreTabla.getText().toString(),".tbd",edtNumeroCampos.getText().toString(),":::::");

        // Only the exact string "SI" counts as success. Any other result leaves the form on screen
        // with no change.
        boolean exitoCreacion=claseGuardaTabla.getExitoCreacion().equals("SI");
        if(exitoCreacion)
        {
         llamaContenidoTabla();
        }
    }

    private void llamaContenidoTabla() {

        BaseDeDatos baseDeDatos=(BaseDeDatos)getActivity();
        File rutaCarpeta=baseDeDatos.getDirectorioActualCarpeta();
        // The path is rebuilt from the same inputs. For example, folder /p/proyecto and name
        // clientes give /p/proyecto/clientes.tbd.
        File rutaTabla=new File(rutaCarpeta.getAbsolutePath()+File.separator+edtNombreTabla.getText().toString()+".tbd");
        // The table path is stored before the fragment switch, so a fragment created by the switch
        // that calls getDirectorioActualTabla gets this new table.
        baseDeDatos.setDirectorioActualTabla(rutaTabla);
        baseDeDatos.setFragmentoDatosDeLaTabla();
    }

    private void llamaTablasCreadas() {
        BaseDeDatos baseDeDatos=(BaseDeDatos)getActivity();
        // Cancelling discards the typed values, and the activity then shows the list of created
        // tables.
        baseDeDatos.setFragmentoTablasCreadas();
    }

}
