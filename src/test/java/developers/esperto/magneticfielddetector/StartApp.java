/*
 * Starts whichever activity the manifest names as launcher, found through the launch intent rather
 * than named in code, prints the visible text of its view tree and saves a PNG of it. Native
 * graphics mode makes drawing the decor view into a Bitmap produce real pixels.
 */
package developers.esperto.magneticfielddetector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the launcher activity that the manifest names. Prints the words
 * on its screen and writes target/start-screen.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        System.out.println("Started " + launcher.getSimpleName() + "; it shows:");
        print(screen);
        // Sized from the decor view after setup has laid it out; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist under the working directory, or opening the file
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Depth-first walk that prints each shown TextView, Buttons included, in tree order.
     */
    private static void print(View view)
    {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
