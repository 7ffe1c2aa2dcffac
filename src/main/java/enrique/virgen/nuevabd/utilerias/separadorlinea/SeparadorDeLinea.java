/*
 * Splits a line at each occurrence of a separator string and returns the pieces in order. The
 * getter first records the separator's length and first character, then scans the line, comparing
 * a full substring only where that first character matches. Only pieces followed by a separator
 * are returned.
 */
package enrique.virgen.nuevabd.utilerias.separadorlinea;

import java.util.ArrayList;

//separa una cadena en un array de cadena

public class SeparadorDeLinea {

    String separador;
    String linea;
    private int largoSeparador;
    private String primerCaracterSeparador;
    ArrayList<String> ContenidoSeparadoLinea = new ArrayList<String>();

    public SeparadorDeLinea(String linea, String separador){
        this.separador = separador;
        this.linea = linea;
    }

    private void inicializaCondicionesDeBusqueda(){
        largoSeparador = separador.length();
        // An empty separator makes this substring throw.
        primerCaracterSeparador = separador.substring(0,1); //obtiene el primer caracter del separador
    }

    private void separaLinea(){

        if(primerCaracterSeparador.length() == 1) {

            int indice ;

            int inicio = 0;

            for (indice = 0; indice <= linea.length(); indice++) {

                // Only positions with room for a whole separator are compared.
                if(linea.length()>= (largoSeparador + indice)) {

                    if(linea.substring(indice, indice + 1).equals(primerCaracterSeparador)) { //primer caracter de busqueda

                        String subcadena = linea.substring(indice, largoSeparador + indice);

                        if (subcadena.equals(separador)) {
                            // Adds the text since the previous separator; for "a,,b," with ","
                            // this yields "a", "", "b", and text after the last separator is never
                            // added.
                            ContenidoSeparadoLinea.add(linea.substring(inicio, indice));
                            indice = indice + largoSeparador;
                            inicio = indice;
                            indice--; //compensa el incremento del ciclo para revisar el caracter siguiente al separador
                        }
                    }
                }
            }
        }
    }

    public ArrayList<String> getcontenidoSeparadoLinea(){
        inicializaCondicionesDeBusqueda();
        separaLinea();
        return ContenidoSeparadoLinea;
    }
}
