/*
 * Renders the rows of the activity's current table file as a list of horizontal rows. It reads the
 * path, loads the file through ClaseLlenaArrayListConArchivo with the ":::::" separator, and adds
 * one row per line to the container with alternating backgrounds.
 */
package enrique.virgen.nuevabd.fragmentosdelproyecto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import enrique.virgen.nuevabd.BaseDeDatos;
import enrique.virgen.nuevabd.R;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseLlenaArrayListConArchivo;

import java.io.File;
import java.util.ArrayList;

public class FragmentoRegistros extends Fragment {

    private View viewPrincipalFragmentoREgistros;

    private File rutaTabla;

    /**
     * Each inner list holds one line of the file, split into its cells.
     */
    private ArrayList<ArrayList<String>> lineasDivididas;

    private LinearLayout lytPrincipal;

    public FragmentoRegistros() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewPrincipalFragmentoREgistros = inflater.inflate(R.layout.fragment_fragmento_registros, container, false);

        // llamaRutaTabla also loads the data, and enlazaView binds the container. Both must run
        // before creaElementoaVisualizar.
        llamaRutaTabla();
        enlazaView();
        creaElementoaVisualizar();

        return viewPrincipalFragmentoREgistros;
    }

    private void enlazaView() {

        lytPrincipal=viewPrincipalFragmentoREgistros.findViewById(R.id.lytContenedorRegistros);

    }

    private void llamaRutaTabla() {
        BaseDeDatos baseDeDatos=(BaseDeDatos)getActivity();
        rutaTabla=baseDeDatos.getDirectorioActualTabla();
        llenaDatos();
    }

    private void llenaDatos() {
        // The separator must equal the one used when the table was written, so that each line
        // splits into its cells.
        ClaseLlenaArrayListConArchivo claseLlenaArrayListConArchivo=new ClaseLlenaArrayListConArchivo(rutaTabla, ":::::");
        lineasDivididas= claseLlenaArrayListConArchivo.getLineasArchivo();
    }


    private void creaElementoaVisualizar() {

        for(int i=0; i<lineasDivididas.size(); i++) {
            LinearLayout.LayoutParams parametros = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout lyt=new LinearLayout(getContext());
            lyt.setLayoutParams(parametros);
            // Even indexes (0, 2, and so on) get colorClaro and odd indexes get colorBlanco, which
            // stripes the rows.
            if(i%2==0){
                lyt.setBackgroundColor(getResources().getColor(R.color.colorClaro));
            }else{
                lyt.setBackgroundColor(getResources().getColor(R.color.colorBlanco));
               }
            lyt.setOrientation(LinearLayout.HORIZONTAL);
            for(int j=0;j<lineasDivididas.get(i).size();j++){
             TextView txt=new TextView(getContext());
             // The text size is fixed at 20 here and does not come from the activity's font
             // settings.
             txt.setTextSize(20);
             // Each cell has a base width of 300 pixels and a weight of 1, so any space left in
             // the row is shared equally among the cells.
             LinearLayout.LayoutParams parametros2=new LinearLayout.LayoutParams(300,LinearLayout.LayoutParams.WRAP_CONTENT,1);
             txt.setText(lineasDivididas.get(i).get(j));
             txt.setLayoutParams(parametros2);
             lyt.addView(txt);

            }
            lytPrincipal.addView(lyt);

        }


    }
}
