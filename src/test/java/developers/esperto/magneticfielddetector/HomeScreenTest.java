/*
 * Drives the launcher activity start_screenmagneticfield under Robolectric and checks where each
 * of its controls leads. Each test presses a control through click, then reads the resulting
 * intent through nextStarted, which takes one recorded intent per call. Target screens are not
 * run, except where a test builds one from its intent to inspect its text with shows. nextStarted
 * and shows are static so that the meter and promo tests reuse them.
 */
package developers.esperto.magneticfielddetector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, as the launcher starts it, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest
{
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh home
     * activity that setup has already taken through create, start and resume.
     */
    private final start_screenmagneticfield home =
            Robolectric.buildActivity(start_screenmagneticfield.class).setup().get();

    static Intent nextStarted()
    {
        // Idling first runs tasks posted to the main thread, so activities started from them are
        // recorded before the read; getNextStartedActivity removes the intent it returns and gives
        // null once none is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Presses a view on home and returns the intent it started, or null if it started none.
     */
    private Intent click(int id)
    {
        home.findViewById(id).performClick();
        return nextStarted();
    }

    static boolean shows(Activity activity, String text)
    {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is checked for visibility; findViewsWithText matches any view whose
        // text contains the words, ignoring case, so "microtesla" passes inside a longer sentence.
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void launcherOpensHomeWithItsControls()
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launch intent must name the home activity, and the screen is then built
        // from that same intent, as the launcher would start it.
        assertEquals(start_screenmagneticfield.class.getName(), launch.getComponent().getClassName());
        Activity launched = Robolectric.buildActivity(start_screenmagneticfield.class, launch).setup().get();
        // ids and words are parallel arrays: index i pairs a button with its expected label, so
        // both must change together.
        int[] ids = {R.id.radiationmeter, R.id.radiationinfo, R.id.sensorinfo, R.id.share, R.id.rateus, R.id.ads};
        String[] words = {"Magnetic Meter", "About Magnetic Fields", "Sensor Info", "Share", "Rate Us", "Ads"};
        for (int i = 0; i < ids.length; i++) {
            Button button = launched.findViewById(ids[i]);
            assertTrue(button.isShown());
            assertEquals(words[i], button.getText().toString());
        }
    }

    @Test
    public void meterAndInfoControlsOpenTheirScreensAndBackOnInfoOpensHome()
    {
        assertEquals(MainActivitymagneticfield.class.getName(), click(R.id.radiationmeter).getComponent().getClassName());
        Intent info = click(R.id.radiationinfo);
        assertEquals(knowleadgemagneticfield.class.getName(), info.getComponent().getClassName());

        Activity infoScreen = Robolectric.buildActivity(knowleadgemagneticfield.class, info).setup().get();
        assertTrue(shows(infoScreen, "microtesla"));
        // Back on the info screen must start home explicitly and finish itself, not only pop back.
        infoScreen.onBackPressed();
        assertEquals(start_screenmagneticfield.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(infoScreen.isFinishing());
    }

    @Test
    public void shareOffersAChooserWithGreetingAppLineAndStoreLink()
    {
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Try this magnetic field detector app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent inside its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Subject and text must both be the greeting, a newline, then the store link.
        String message = "Hi,Try this magnetic field detector app\n" + Constantsmagneticfield.RadiationLevelURL;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(message, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(message, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheStoreLink()
    {
        Intent rate = click(R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Constantsmagneticfield.RadiationLevelURL, rate.getDataString());
    }

    @Test
    public void sensorInfoDialogYesOpensSensorFinderAndNoOnlyCloses()
    {
        home.findViewById(R.id.sensorinfo).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message must match the sensorfinderhow string resource exactly.
        assertEquals(home.getString(R.string.sensorfinderhow), shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent yes = nextStarted();
        assertEquals(Intent.ACTION_VIEW, yes.getAction());
        assertEquals(Constantsmagneticfield.SensorFinder, yes.getDataString());

        // A second click opens a fresh dialog for the No path, and getLatestAlertDialog returns
        // that newer one.
        home.findViewById(R.id.sensorinfo).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // No must start nothing, so nextStarted gives null, and it must still close the dialog.
        assertNull(nextStarted());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOpensTheThankYouScreenAndFinishesHome()
    {
        home.onBackPressed();
        Intent thanks = nextStarted();
        assertEquals(thankyou.class.getName(), thanks.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The thank-you screen is built from the intent home started, to prove that intent opens
        // the screen showing the words.
        assertTrue(shows(Robolectric.buildActivity(thankyou.class, thanks).setup().get(), "Thank you"));
    }
}
