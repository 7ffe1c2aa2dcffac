/*
 * Builds the activity on a host folder used as shared storage and drains the main looper. It then
 * draws the window's decor view into a bitmap and writes it as a PNG whose path is printed. Both
 * paths come from system properties with defaults under target. Nothing is asserted, so the test
 * fails only when startup, drawing or writing throws.
 */
package enrique.virgen.nuevabd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * Starts the app under Robolectric, with shared storage on the folder -Dalmacenamiento names, and
 * saves its first screen as a PNG: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Lanzador {

    @Test
    public void inicia() throws Exception {
        // Made absolute so the storage path does not depend on the working directory.
        File almacen = new File(System.getProperty("almacenamiento", "target/almacenamiento")).getAbsoluteFile();
        almacen.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(almacen.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        BaseDeDatos actividad = Robolectric.buildActivity(BaseDeDatos.class).setup().get();
        // Lets fragment transactions and other posted work finish before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View pantalla = actividad.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap throws if either size is zero.
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        File png = Paths.get(System.getProperty("pantalla", "target/pantalla.png")).toAbsolutePath().toFile();
        try (FileOutputStream salida = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Pantalla: " + png);
    }
}
