/*
 * Shows live readings from the magnetic field sensor: the X, Y and Z components and their overall
 * magnitude in microtesla. When the rounded magnitude is above 150 it plays a sound and vibrates.
 * onCreate wires the views, the sound and the ads. onResume registers the activity as a sensor
 * listener and onPause unregisters it, so readings arrive only while the screen is in front. The
 * volume and vibration buttons flip two flags that onSensorChanged reads on each event. A back
 * press goes through an interstitial ad, whose close handler returns to the start screen, or goes
 * there at once if no ad has loaded.
 */
package developers.esperto.magneticfielddetector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivitymagneticfield extends AppCompatActivity implements SensorEventListener
{
    /**
     * Shown on each resume once loaded; its close listener requests the next one, so a fresh ad
     * can be ready for a later resume.
     */
    private InterstitialAd interstitialAdOnResume;
    /**
     * Shown on back; closing it is what finishes this screen, through the listener set in
     * onCreate.
     */
    private InterstitialAd interstitialAdOnBackPress;
    private AdView mAdView;
    private SensorManager sensorManager;
    private TextView text;
    Vibrator vibrator;
    ImageButton volume_button;
    ImageButton vibration_button;
    TextView xid;
    TextView yid;
    TextView zid;
    SoundPool sp;
    /**
     * Both flags start true, so sound and vibration are on until the user taps the buttons;
     * onSensorChanged reads them on every reading.
     */
    boolean volume_on = true;
    boolean vibration_on = true;
    /**
     * Sample id returned by SoundPool.load, passed to play when the field is strong.
     */
    int soundPlay;
    public static DecimalFormat DECIMAL_FORMATTER;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_magnetic_field);
        getSupportActionBar().hide();

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        mAdView = findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The same custom font is applied to all four readouts.
        Typeface custom_font = ResourcesCompat.getFont(getApplicationContext(), R.font.digital);
        xid = findViewById(R.id.xid);
        yid = findViewById(R.id.yid);
        zid = findViewById(R.id.zid);
        xid.setTypeface(custom_font);
        yid.setTypeface(custom_font);
        zid.setTypeface(custom_font);

        text = findViewById(R.id.fieldValue);
        text.setTypeface(custom_font);
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // With US symbols and '.' as the separator, the pattern gives three decimals whatever the
        // device locale, e.g. 42.5 becomes "42.500".
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        dfs.setDecimalSeparator('.');
        DECIMAL_FORMATTER = new DecimalFormat("#.000", dfs);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        volume_button = findViewById(R.id.volume);
        vibration_button = findViewById(R.id.vibration);


        vibration_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each tap flips the flag and swaps the button image to match the new state.
                if(vibration_on == true)
                {
                    vibration_button.setBackground(getResources().getDrawable(R.drawable.vibration_off));
                    vibration_on = false;
                }
                else
                {
                    vibration_on = true;
                    vibration_button.setBackground(getResources().getDrawable(R.drawable.vibration_on));

                }
            }
        });

        volume_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same toggle pattern as vibration, but for the sound flag.
                if(volume_on == true)
                {
                    volume_button.setBackground(getResources().getDrawable(R.drawable.volume_off));
                    volume_on = false;
                }
                else
                {
                    volume_on = true;
                    volume_button.setBackground(getResources().getDrawable(R.drawable.volumeon));

                }
            }
        });
        // maxStreams of 1 allows only one copy of the sound to play at a time.
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPlay = sp.load(getApplicationContext(), R.raw.soundtoplaymagneticfield, 1);



        interstitialAdOnResume  = new InterstitialAd(this);
        interstitialAdOnResume.setAdUnitId("YOUR_MAIN_RESUME_AD_UNIT_ID");
        interstitialAdOnResume.loadAd(new AdRequest.Builder().build());

        interstitialAdOnResume.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
             // Requests a new ad after each close so later resumes have one to show.
             interstitialAdOnResume.loadAd(new AdRequest.Builder().build());
            }
        });


        interstitialAdOnBackPress = new InterstitialAd(this);
        interstitialAdOnBackPress.setAdUnitId("YOUR_MAIN_BACK_PRESS_AD_UNIT_ID");
        interstitialAdOnBackPress.loadAd(new AdRequest.Builder().build());

        interstitialAdOnBackPress.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Completes the back navigation that onBackPressed held back: the start screen is
                // brought forward, then this one finishes.
                Intent intent = new Intent(MainActivitymagneticfield.this,start_screenmagneticfield.class);
                // Uses the same flags as the fallback in showInterstitialonBackPress, so both
                // paths end on the same start screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Calls the superclass handler directly, because this class's own onBackPressed
                // would only try to show the ad again.
                MainActivitymagneticfield.super.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // The screen closes only when the ad closes, or at once if no ad has loaded.
        showInterstitialonBackPress();
    }

    @Override
    protected void onResume()
    {
        // The resume ad is shown on any resume where one has finished loading; after that, sensor
        // updates are registered.
        showInterstitialonResume();
        super.onResume();
        // Registering here and unregistering in onPause keeps sensor events, and the sound and
        // vibration they trigger, limited to the time the screen is in front.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the sound pool; sensor updates have already stopped in onPause, which runs before
        // onDestroy.
        sp.release();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i)
    {

    }

    public void onSensorChanged(SensorEvent event)
    {
        // values holds the field along the device's X, Y and Z axes in microtesla.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
        {
            // Grab the three field components.
            float fieldX = event.values[0];
            float fieldY = event.values[1];
            float fieldZ = event.values[2];

            // Find the magnitude of the field.
            double fieldStrength = Math.sqrt(fieldX * fieldX + fieldY * fieldY + fieldZ * fieldZ);
            // %.2f uses the default locale, so the decimal mark may be a comma; e.g. 12.3 shows as
            // "X: 12.30".
            xid.setText("X: " + String.format("%.2f",fieldX));
            yid.setText("Y: " + String.format("%.2f",fieldY));
            zid.setText("Z: " + String.format("%.2f",fieldZ));
            // The magnitude is rounded to a whole number, e.g. 49.6 shows as "50 uT".
            text.setText(String.valueOf(Math.round(fieldStrength)) + " uT");
            if(vibration_on)
            {
                // The threshold compares the rounded value, so 150.4 rounds to 150 and does not
                // trigger, while 150.5 rounds to 151 and does. Each event above it starts another
                // 500 ms vibration.
                if (Math.round(fieldStrength) > 150) {
                    // VibrationEffect exists from API 26; older devices use the call that takes
                    // only a duration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(500);
                    }
                }
            }
            if(volume_on)
            {
                if (Math.round(fieldStrength) > 150)
                {
                    // Arguments are left and right volume 1, priority 0, loop 0 (play once) and
                    // rate 1 (normal speed).
                    sp.play(soundPlay, 1, 1, 0, 0, 1);

                }
            }
        }
    }

    private void showInterstitialonResume()
    {
        // If the ad has not finished loading, nothing is shown and no retry is made here.
        if(interstitialAdOnResume.isLoaded())
        {
            interstitialAdOnResume.show();
        }
    }

    private void showInterstitialonBackPress()
    {

        // With an ad ready, navigation waits for its onAdClosed; without one, the same navigation
        // happens at once.
        if(interstitialAdOnBackPress.isLoaded())
        {
            interstitialAdOnBackPress.show();
        }
        else
        {
            // Brings back the home screen that opened this one instead of stacking a second one.
            startActivity(new Intent(this,start_screenmagneticfield.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Finishes this activity after the start screen has been brought forward.
            super.onBackPressed();
        }
    }
}
