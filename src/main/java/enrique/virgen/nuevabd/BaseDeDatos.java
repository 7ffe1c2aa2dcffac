package enrique.virgen.nuevabd;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import enrique.virgen.nuevabd.clasesintermediarias.ClaseManejoTarjeta;
import enrique.virgen.nuevabd.clasesintermediarias.ClaseValidarRutas;
import enrique.virgen.nuevabd.fragmentoDirectorio.FragmentoAbrirProyecto;
import enrique.virgen.nuevabd.fragmentoDirectorio.FragmentoCrearProyecto;
import enrique.virgen.nuevabd.fragmentoinicio.FragmentoEnBlanco;
import enrique.virgen.nuevabd.fragmentosdelproyecto.DatosDeLaTabla;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoNuevaTabla;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoRegistros;
import enrique.virgen.nuevabd.fragmentosdelproyecto.FragmentoTablasCreadas;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class BaseDeDatos extends AppCompatActivity {


    LinearLayout layoutPrincipal;
    ArrayList<String> configInicial = new ArrayList<String>();
    String tema,tamanoletra,colorletra;
    private File directorioActualCarpeta,directorioActualTabla;
    private String valido;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_de_datos);

        anuncio();
        // finish() only asks for the activity to close. onCreate still runs the remaining steps
        // below.
        permisosLecturaEscritura();
        // A recreated activity gets its screen back from the fragment manager, and the project and
        // table that screen reads from savedInstanceState.
        if (savedInstanceState == null)
        {
            iniciaFragmento();
        }
        else
        {
            directorioActualCarpeta = (File) savedInstanceState.getSerializable("directorioActualCarpeta");
            directorioActualTabla = (File) savedInstanceState.getSerializable("directorioActualTabla");
        }
        // layoutPrincipal must be bound before iniciaConfiguracion, since every fijaFondo method
        // calls setBackground on it.
        enlaza();
        // The defaults must be set before leeArchivoInterno, because a missing or short file falls
        // back to writing these values.
        fijaIniciales();
        leeArchivoInterno();
        iniciaConfiguracion();

    }/* fin del oncreate*/

    @Override
    protected void onSaveInstanceState(Bundle outState) /* guarda el proyecto y la tabla para onCreate*/
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("directorioActualCarpeta", directorioActualCarpeta);
        outState.putSerializable("directorioActualTabla", directorioActualTabla);
    }

    private void enlaza()/* enlaza los layouts del activity*/
    {
        layoutPrincipal = findViewById(R.id.layoutPrincipal);

    }/*fin de enlaza*/

    private void fijaIniciales()/*fija los valores del tema color del texto y tamaño de letra */
    {
        tema = "claro";
        tamanoletra = "20";
        colorletra = "negro";
    }/*fin de fijainiciales*/

    private void leeArchivoInterno()/* aqui leemos el archivo configuracion.txt para saber con que
    color esta el tema*/
    {
        try
        {
            BufferedReader lector = new BufferedReader(
                    new InputStreamReader
                            (openFileInput("configuracion.txt")));
            String linea = lector.readLine();
            while (linea!=null)
            {

                configInicial.add(linea);
                linea=lector.readLine();
            }
            // The file is read positionally: line 0 is the theme, line 1 the letter size and line
            // 2 the letter color, which is the same order creaArchivoInterno writes them in.
            tema = configInicial.get(0);
            tamanoletra = configInicial.get(1);
            colorletra = configInicial.get(2);

            lector.close();
        }
        catch(Exception e)
        {
            // This also catches the IndexOutOfBoundsException thrown when the file has fewer than
            // three lines. Any value read before the failure is kept. For example, a file with
            // only "verde" leaves tema="verde", while size and color keep "20" and "negro", and
            // that mix is then written back.
            creaArchivoInterno();
        }

    }/*fin de leesArchivoInterno*/

    private void creaArchivoInterno() {/*crea o sobrescribe el archivo con la configuracion actual*/
        try {
            // MODE_PRIVATE truncates the file, so each save replaces the whole configuration.
            // The three values are joined by "\n" with no trailing newline, so readLine yields
            // exactly three lines. Changing the order here requires changing the get(0..2) indices
            // in leeArchivoInterno.
            try (OutputStreamWriter archivo = new OutputStreamWriter
                    (openFileOutput("configuracion.txt", Context.MODE_PRIVATE)))
            {
                archivo.write(tema+"\n"+tamanoletra+"\n"+colorletra);
            }
        }
        catch(IOException ioe)
        {
            // A write failure only shows a short toast. The in-memory values stay as they are.
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }/* fin de creaArchivoInterno*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {// aqui inflamos el menu
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater aquiInflemosElMenu = getMenuInflater();/*aqui tomamos el inflater */

        aquiInflemosElMenu.inflate(R.menu.menu_base_de_datos,menu); /*aqui inflamos el menu */

        return true;
    }/* fin de onCreatePtionsMenu*/

    private void anuncio()/* genera un anuncio de google*/
    {
        // The initialization listener is empty. The ad request below is issued right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adview;
        AdRequest adRequest;

        adview= this.findViewById(R.id.adView);
        adRequest= new AdRequest.Builder().build();

        // adView must exist in activity_base_de_datos, which is why this runs after
        // setContentView.
        adview.loadAd(adRequest);
    }/*fin de anuncio*/

    private void permisosLecturaEscritura()/* se utiliza el metodo de la clase manejoTarjeta
    para saber si tenemos permisos , y si NO hay permisos el programa se te cierra */
    {
        ClaseManejoTarjeta verTarjeta= new ClaseManejoTarjeta(this);

        String respuesta = verTarjeta.getUsoTarjeta();// getUsoTarjeta nos regresa un String SI o NO

        // getUsoTarjeta answers "SI" or "NO". Only "NO" closes the activity.
        if (respuesta.equals("NO"))  /* si no hay permisos dados por el usuario se termina el programa*/
        {
            terminaPrograma();
        }

    }/* fin de permisosLecturaEscritura*/

    private void terminaPrograma() /*aqui termina el programa este metodo es llamado desde
     el metodo permisosLecturaEscritura*/
    {

        finish();
    }/*fin de termina programa*/

    private void iniciaFragmento() /* cargo el fragmento inicial */
    {
        FragmentoEnBlanco creado= new FragmentoEnBlanco(); // instancio un objeto de tipo fragmento
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        // The first fragment is added into the container. Later screens use replace so only one
        // fragment occupies it at a time.
        Transaccion.add(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/* fin de iniciafragmento*/

    public void setFragmentoCrearProyecto()
    {
        FragmentoCrearProyecto creado= new FragmentoCrearProyecto();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        // Each replace creates a fresh fragment instance, so nothing from the previous screen is
        // carried over.
        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();

    }/*fin de setFragmentoCrearProyecto*/

    public void setFragmentoAbrirProyecto()
    {
        FragmentoAbrirProyecto creado= new FragmentoAbrirProyecto();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/*fin de setFragmentoAbrirProyecto*/

    public void setFragmentoNuevaTabla()
    {
        FragmentoNuevaTabla creado= new FragmentoNuevaTabla();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/* fin de setFragmentoNuevaTabla*/

    public void setFragmentoTablasCreadas()
    {
        FragmentoTablasCreadas creado= new FragmentoTablasCreadas();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/* fin de setFragmentoTablasCreadas*/

    public void setFragmentoDatosDeLaTabla()
    {
        DatosDeLaTabla creado = new DatosDeLaTabla();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/*fin de setFragmentoDatosDeLaTabla*/

    public void setFragmentoRegistro()
    {
        FragmentoRegistros creado= new FragmentoRegistros();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/*fin de setFragmentoRegistro*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item)/* aqui regulamos la acciones de cada
    menu item del menu le decimos que fragmento tiene que cargar etc*/
    {

        // The checks are independent ifs rather than else-if. Each item id matches at most one
        // branch, and execution always reaches the save and super call at the end.
        if(item.getItemId()==R.id.baseDeDatos)
        {
            iniciaFragmentoDeNuevo();
        }

        if(item.getItemId()==R.id.nuevaTabla)
        {

            validaRuta();

            // valido is assigned by validaRuta just above. It is "NO" whenever no folder has been
            // selected yet.
            if(valido.equals("SI"))
            {
                setFragmentoNuevaTabla();
            }
            else
            {
                mensajeNegativo();
            }


        }

        if(item.getItemId()==R.id.listaTabla)
        {

            validaRuta();

            if(valido.equals("SI"))
            {
                setFragmentoTablasCreadas();
            }
            else
            {
                mensajeNegativo();
            }
        }

        if(item.getItemId()==R.id.temaClaro)
        {
            fijaFondoClaro();
        }

        if(item.getItemId()==R.id.temaVerde)
        {
            fijaFondoVerde();
        }

        if(item.getItemId()==R.id.temaAzul)
        {
            fijaFondoAzul();
        }

        if(item.getItemId()==R.id.temaAmarillo)
        {
            fijaFondoAmarillo();
        }

        if(item.getItemId()==R.id.temaObscuro)
        {
            fijaFondoObscuro();
        }

        if(item.getItemId()==R.id.temaAlfombra)
        {
            fijaFondoAlfombra();
        }

        if(item.getItemId()==R.id.temaAlfombra2)
        {
            fijaFondoAlfombra2();
        }

        if(item.getItemId()==R.id.temaMadera1)
        {
            fijaFondoMadera1();
        }

        if(item.getItemId()==R.id.temaMadera2)
        {
            fijaFondoMadera2();
        }

        if(item.getItemId()==R.id.temaMadera3)
        {
            fijaFondoMadera3();
        }

        if(item.getItemId()==R.id.temaMadera4)
        {
            fijaFondoMadera4();
        }

        if(item.getItemId()==R.id.temaPiedra)
        {
            fijaFondoPiedra();
        }

        if(item.getItemId()==R.id.temaRoca)
        {
            fijaFondoRoca();
        }

        if(item.getItemId()==R.id.temaTronco)
        {
            fijaFondoTronco();
        }

        if(item.getItemId()==R.id.temaTierra)
        {
            fijaFondoTierra();
        }

        // The text color and size items of the fragments' menu1 are stored here too, since
        // FragmentoNuevaTabla and FragmentoTablasCreadas only reread the stored values.
        int[] idsColor = {R.id.colorNegro, R.id.colorBlanco, R.id.colorRojo, R.id.colorNaranja,
                R.id.colorMostaza, R.id.colorAmarillo1, R.id.colorAmarillo2, R.id.colorVerde1,
                R.id.colorVerde2, R.id.colorAzul1, R.id.colorAzul2, R.id.colorGris};
        String[] colores = {"negro", "blanco", "rojo", "naranja", "mostaza", "amarillo1",
                "amarillo2", "verde1", "verde2", "azul1", "azul2", "gris"};
        int[] idsTamano = {R.id.tamano1, R.id.tamano2, R.id.tamano3, R.id.tamano4};
        String[] tamanos = {"20", "40", "60", "80"};
        for (int i = 0; i < idsColor.length; i++)
        {
            if(item.getItemId()==idsColor[i])
            {
                fijaColorLetra(colores[i]);
            }
        }
        for (int i = 0; i < idsTamano.length; i++)
        {
            if(item.getItemId()==idsTamano[i])
            {
                fijaTamanoLetra(tamanos[i]);
            }
        }

        // Every menu selection rewrites configuracion.txt, including navigation items, so the file
        // always holds the current theme, letter size and letter color after any menu action.
        creaArchivoInterno();


        // Returning the superclass result lets the framework and fragments see the item as well.
        return super.onOptionsItemSelected(item);
    }/* fin de onOptionsItemSelected*/

    /**
     * This holds the selected project folder, which validaRuta checks before table screens open.
     */
    public void setDirectorioActual(File directorioActual)/* es el metodo set para el directorio actual
    es usado para cuando se quiere seleccionar un directorio*/
    {
        this.directorioActualCarpeta = directorioActual;
    }/*fin de setDirectoroactual*/

    /**
     * This holds the selected table folder, which is kept separately from the project folder.
     */
    public void setDirectorioActualTabla(File directorioActual)/* es el metodo set para el directorio de la tabla
    es usado para cuando se quiere seleccionar un directorio*/
    {
        this.directorioActualTabla = directorioActual;
    }/*fin de setDirectoroactualTabla*/

    public File getDirectorioActualCarpeta()/* es el metodo get para el directorio actual
        es usado para cuando se quiere saber cual es el directorio que se tiene seleccionado*/
    {
        return directorioActualCarpeta;
    }/*fin de getDirectoroactualCarpeta*/

    public File getDirectorioActualTabla()/* es el metodo get para el directorio de la tabla
        es usado para cuando se quiere saber cual es el directorio que se tiene seleccionado*/
    {
        return directorioActualTabla;
    }/*fin de getDirectoroactualTabla*/

    /**
     * This returns to the blank start screen using replace, because a fragment is already present
     * in the container.
     */
    public void iniciaFragmentoDeNuevo()/* aqui hacemos una set del primer fragmento */
    {
        FragmentoEnBlanco creado= new FragmentoEnBlanco();
        FragmentTransaction Transaccion=getSupportFragmentManager().beginTransaction();

        Transaccion.replace(R.id.layoutPrincipalActividadBaseDAtos,creado,null);
        Transaccion.commit();
    }/*fin de iniciaFragmentoDeNuevo*/

    private void validaRuta()/* este metodo va a validar la ruta, o sea verificara que
    la ruta ó directorio exista y dependiendo de esto sera la acción.

    ES usado dende el metodo onOptionsItemSelected */
    {
        // directorioActualCarpeta stays null until setDirectorioActual is called, so table options
        // are refused before a project folder is chosen.
        if(directorioActualCarpeta!=null)
        {
            // aqui se valida el directorio se utiliza el metodo de clase validar rutas 

            ClaseValidarRutas verRuta= new ClaseValidarRutas(directorioActualCarpeta);

            String respuesta = verRuta.getValido();

            // Any answer other than "SI" from ClaseValidarRutas counts as invalid.
            if(respuesta.equals("SI"))
            {
                valido="SI";
            }
            else
            {
                valido = "NO";
            }
        }
        else
        {
            valido="NO";
        }
    }/*fin de validarruta*/

    private void mensajeNegativo() /*muestras un mensaje cortito es llamado desde onOptionsItemSelected*/
    {
        // The message comes from the string resource fracasotablas.
        Toast.makeText(getApplicationContext(),getResources().getString(R.string.fracasotablas),Toast.LENGTH_SHORT).show();
    }/* fin de mensajeNegativo*/

    private void iniciaConfiguracion() /*aqui se le fija al tema el valor obtenido en leeArchivoInterno*/
    {
        // Each case string matches the value its fijaFondo method assigns to tema, so a saved
        // theme round-trips. "claro" or any unrecognized text falls to the light background.
        switch (tema)
        {
            case "amarillo":
                fijaFondoAmarillo();
                break;

            case "obscuro":
                fijaFondoObscuro();
                break;

            case "piedra":
                fijaFondoPiedra();
                break;

            case "tierra":
                fijaFondoTierra();
                break;

            case "tronco":
                fijaFondoTronco();
                break;

            case "alfombra2":
                fijaFondoAlfombra2();
                break;

            case "azul":
                fijaFondoAzul();
                break;

            case "roca":
                fijaFondoRoca();
                break;

            case "verde":
                fijaFondoVerde();
                break;

            case "madera1":
                fijaFondoMadera1();
                break;

            case "madera2":
                fijaFondoMadera2();
                break;

            case "madera3":
                fijaFondoMadera3();
                break;

            case "madera4":
                fijaFondoMadera4();
                break;

            case "alfombra":
                fijaFondoAlfombra();
                break;

            default:
                fijaFondoClaro();
                break;
        }
    }
    /* fin de iniciaConfiguracion*/

    private void fijaFondoObscuro() /* elige el fondo obscuro*/
    {
        // Assigning tema here is what gets persisted. A new theme needs a matching value here, a
        // case in iniciaConfiguracion and a menu branch in onOptionsItemSelected.
        tema="obscuro";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.estilonegro, null));
    }/*fin de fijaondo*/

    private void fijaFondoClaro() /* elige el fondo por defecto*/
    {
        tema="claro";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.estiloblanco, null));
    }/*fin de fijafondo*/

    private void fijaFondoVerde() /*ELIJE EL FONDO VERDE*/
    {
        tema="verde";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.estiloverde, null));
    }/* fin de fijaFondoVerde*/

    private void fijaFondoAzul() {
        tema="azul";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.estiloazul, null));
    }/*fin de fijafondoAzul*/

    private void fijaFondoAmarillo() {
        tema="amarillo";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.estiloamarillo, null));
    }/*fin defijafondoamarillo*/

    private void fijaFondoAlfombra() {
        tema="alfombra";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.alfombra, null));
    }

    private void fijaFondoAlfombra2() {
        tema="alfombra2";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.alfombra2, null));
    }

    private void fijaFondoMadera1() {
        tema="madera1";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.madera1, null));
    }

    private void fijaFondoMadera2() {
        tema="madera2";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.madera2, null));
    }

    private void fijaFondoMadera3() {
        tema="madera3";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.madera3, null));
    }

    private void fijaFondoMadera4() {
        tema="madera4";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.madera4, null));
    }

    private void fijaFondoPiedra() {
        tema="piedra";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.piedra, null));
    }
    private void fijaFondoRoca() {
        tema="roca";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.roca, null));
    }
    private void fijaFondoTierra() {
        tema="tierra";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tierra, null));
    }
    private void fijaFondoTronco() {
        tema="tronco";
        layoutPrincipal.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tronco, null));
    }

    /**
     * This only changes the in-memory value. It reaches the file on the next crearArchivoInterno
     * call or menu selection.
     */
    public void fijaTamanoLetra(String tamanodeletra)
    {
        tamanoletra=tamanodeletra;
    }

    /**
     * Like fijaTamanoLetra, this is saved only on the next write of configuracion.txt.
     */
    public void fijaColorLetra(String colordeletra)
    {
        colorletra=colordeletra;
    }

    public String getTamanoletra()
    {
        return tamanoletra;
    }

    public String getColorletra()
    {
        return colorletra;
    }

    /**
     * This is the public entry that lets fragments persist the current theme, size and color.
     */
    public void crearArchivoInterno()
    {
        creaArchivoInterno();
    }
}
