/*
 * Feeds magnetometer events to MainActivitymagneticfield and checks the shown readings, the alert
 * threshold and the two alert toggles. The constructor registers a magnetic field sensor with the
 * shadow SensorManager, then builds the activity; field sends one event to every listener then
 * registered. Vibration is read through the shadow vibrator and sound through the shadow of the
 * activity's sp SoundPool. assertAlertsOnHighField clears both records before each strong field,
 * so results of earlier events cannot leak into its check.
 */
package developers.esperto.magneticfielddetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meter screen, fed by the magnetometer as the device would feed it. */
@RunWith(RobolectricTestRunner.class)
public class MeterScreenTest
{
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private final ShadowSensorManager sensors;
    private final MainActivitymagneticfield meter;
    private final ShadowVibrator vibrator;
    private final ShadowSoundPool sound;

    public MeterScreenTest()
    {
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before the activity is built, so it is already present when setup
        // runs the activity's lifecycle.
        sensors.addSensor(magnetometer);
        meter = Robolectric.buildActivity(MainActivitymagneticfield.class).setup().get();
        vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        // Reads the activity's sp field directly, so that field must stay reachable from this
        // package.
        sound = shadowOf(meter.sp);
    }

    private void field(float x, float y, float z)
    {
        // Values go in x, y, z order, matching the X, Y and Z views.
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[] {x, y, z}).build());
    }

    private String shown(int id)
    {
        return ((TextView) meter.findViewById(id)).getText().toString();
    }

    /** Sends a field of 160 uT, then checks the 500 ms vibration and the alert sound. */
    private void assertAlertsOnHighField(boolean vibrates, boolean sounds)
    {
        // ShadowVibrator.reset is static and clears the recorded vibration, so a vibration from an
        // earlier event cannot make this check pass.
        ShadowVibrator.reset();
        sound.clearPlayed();
        field(0, 0, 160);
        // A vibration counts only if it is running and its length is exactly 500 ms.
        assertEquals(vibrates, vibrator.isVibrating() && vibrator.getMilliseconds() == 500);
        assertEquals(sounds, sound.wasResourcePlayed(R.raw.soundtoplaymagneticfield));
    }

    /**
     * Gives the drawable resource the view's background was created from, which tells which toggle
     * image is shown.
     */
    private int image(int id)
    {
        return shadowOf(meter.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void readingsShowEachAxisAndTheRoundedMagnitude()
    {
        // Axes show two decimals; the magnitude is sqrt(9 + 16 + 144) = sqrt(169) = 13, shown as a
        // whole number.
        field(3, 4, 12);
        assertEquals("X: 3.00", shown(R.id.xid));
        assertEquals("Y: 4.00", shown(R.id.yid));
        assertEquals("Z: 12.00", shown(R.id.zid));
        assertEquals("13 uT", shown(R.id.fieldValue));
        // 10.126 shows as 10.13; the magnitude is sqrt(102.54 + 420.25) = sqrt(522.79) ≈ 22.86,
        // which shows as 23.
        field(10.126f, -20.5f, 0);
        assertEquals("X: 10.13", shown(R.id.xid));
        assertEquals("Y: -20.50", shown(R.id.yid));
        assertEquals("Z: 0.00", shown(R.id.zid));
        assertEquals("23 uT", shown(R.id.fieldValue));
    }

    @Test
    public void alertsFireOnlyAbove150AfterRounding()
    {
        // 150.4 shows as 150, which is not above 150, so no alert fires even though the raw value
        // is above it; 150.5 shows as 151 and fires both alerts.
        field(150.4f, 0, 0);
        assertEquals("150 uT", shown(R.id.fieldValue));
        assertFalse(vibrator.isVibrating());
        assertFalse(sound.wasResourcePlayed(R.raw.soundtoplaymagneticfield));

        field(0, 0, 150.5f);
        assertEquals("151 uT", shown(R.id.fieldValue));
        assertTrue(vibrator.isVibrating());
        assertEquals(500, vibrator.getMilliseconds());
        assertTrue(sound.wasResourcePlayed(R.raw.soundtoplaymagneticfield));
    }

    @Test
    public void togglesSilenceTheirOwnAlertAndSwapTheirImage()
    {
        // Each toggle starts on; one click turns off only its own alert and shows its off image,
        // and a second click turns it back on.
        meter.findViewById(R.id.vibration).performClick();
        assertEquals(R.drawable.vibration_off, image(R.id.vibration));
        assertAlertsOnHighField(false, true);

        meter.findViewById(R.id.vibration).performClick();
        meter.findViewById(R.id.volume).performClick();
        assertEquals(R.drawable.vibration_on, image(R.id.vibration));
        assertEquals(R.drawable.volume_off, image(R.id.volume));
        assertAlertsOnHighField(true, false);

        meter.findViewById(R.id.volume).performClick();
        assertEquals(R.drawable.volumeon, image(R.id.volume));
        assertAlertsOnHighField(true, true);
    }

    @Test
    public void backOpensHomeAndFinishesTheMeter()
    {
        meter.onBackPressed();
        // Back must start home explicitly and finish the meter.
        assertEquals(start_screenmagneticfield.class.getName(), HomeScreenTest.nextStarted().getComponent().getClassName());
        assertTrue(meter.isFinishing());
    }
}
