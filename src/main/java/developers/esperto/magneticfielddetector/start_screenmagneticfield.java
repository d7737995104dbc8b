/*
 * Serves as the home menu. buttonClickedAction takes the clicked view and branches on its id to
 * open the meter screen, the info screen, a share sheet, the app's own page, a dialog offering
 * another app, or an ad. Three interstitials are kept: one for the ad button, one shown on resume
 * and one shown on back. The click and resume ads reload after each close so one can be ready
 * again. Leaving by back passes through the thankyou screen, either when the back ad closes or at
 * once if none has loaded.
 */
package developers.esperto.magneticfielddetector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class start_screenmagneticfield extends AppCompatActivity
{
    Button share;
    Button radiationMeter;
    Button radiationKnowleadge;
    Button rateus;
    Button sensorinfo;
    private InterstitialAd interstitialAdOnClick;
    private InterstitialAd interstitialAdOnResume;
    private InterstitialAd interstitialAdOnBackPress;
    private ListView list;
    boolean pressedOnce;


    private AdView mAdView;
    int count = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen_magnetic_field);
        getSupportActionBar().hide();

        radiationMeter = findViewById(R.id.radiationmeter);
        radiationKnowleadge = findViewById(R.id.radiationinfo);
        sensorinfo = findViewById(R.id.sensorinfo);
        share = findViewById(R.id.share);
        rateus = findViewById(R.id.rateus);



        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);



        mAdView = findViewById(R.id.adViewStartScreen);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Shown only from the ad button branch; its listener reloads it after each close.
        interstitialAdOnClick = new InterstitialAd(this);
        interstitialAdOnClick.setAdUnitId("YOUR_START_CLICK_AD_UNIT_ID");
        interstitialAdOnClick.loadAd(new AdRequest.Builder().build());
        interstitialAdOnClick.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAdOnClick.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAdOnResume  = new InterstitialAd(this);
        interstitialAdOnResume.setAdUnitId("YOUR_START_RESUME_AD_UNIT_ID");
        interstitialAdOnResume.loadAd(new AdRequest.Builder().build());
        interstitialAdOnResume.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAdOnResume.loadAd(new AdRequest.Builder().build());
            }
        });


        interstitialAdOnBackPress = new InterstitialAd(this);
        interstitialAdOnBackPress.setAdUnitId("YOUR_START_BACK_PRESS_AD_UNIT_ID");
        interstitialAdOnBackPress.loadAd(new AdRequest.Builder().build());
        interstitialAdOnBackPress.setAdListener(new AdListener() {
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
                // Closing the back ad opens thankyou and then finishes this screen through the
                // superclass handler, because this class's onBackPressed would only show the ad
                // again.
                Intent intent = new Intent(start_screenmagneticfield.this,thankyou.class);
                startActivity(intent);
                start_screenmagneticfield.super.onBackPressed();
            }
        });


    }

    public void buttonClickedAction(View v)
    {
        // Each branch matches one view id; an id not listed here does nothing.
        if(v.getId()== R.id.radiationmeter)
        {
            showInterstitial_click_start();
            // Starts the meter screen, where sensor readings begin once that screen resumes.
            startActivity(new Intent(getApplicationContext(), MainActivitymagneticfield.class));
        }
        else if(v.getId()==R.id.share)
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");


            // Subject and body carry the same text: a greeting, a comma, the app text and, on the
            // next line, the app's own page address.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.H_I)+","+getResources().getString(R.string.TR_APP)+"\n" + Constantsmagneticfield.RadiationLevelURL);
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.H_I)+","+getResources().getString(R.string.TR_APP)+"\n" +Constantsmagneticfield.RadiationLevelURL);
            // createChooser shows the app picker, titled with the app text.
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.TR_APP)));
        }
        else if(v.getId()==R.id.rateus)
        {
            // Opens the app's own page through any app that handles the address.
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Constantsmagneticfield.RadiationLevelURL));
            startActivity(in);
        }
        else if(v.getId()==R.id.sensorinfo)
        {
            // Because setCancelable is false, back or an outside tap cannot close the dialog; only
            // Yes, which opens the other app's page, or No, which dismisses it, can.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.sensorfinderhow))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int id) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constantsmagneticfield.SensorFinder));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    })
            ;
            final AlertDialog sensorInfoDialog = builder.create();
            sensorInfoDialog.show();
        }
        else if(v.getId()==R.id.radiationinfo)
        {
            showInterstitial_click_info();
            startActivity(new Intent(getApplicationContext(),knowleadgemagneticfield.class));
        }
        else if(v.getId()==R.id.ads)
        {
            // Shows the click ad if it has loaded; otherwise nothing happens.
            showInterstitial_click_ad();
        }

    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; showInterstitialonBackPress decides when it
        // does.
        showInterstitialonBackPress();

    }

    @Override
    protected void onResume() {
        // Shows the resume ad on any resume where one has loaded, including a return from the
        // meter or info screen.
        showInterstitialonResume();
        super.onResume();
    }

    private void showInterstitialonResume()
    {
        if(interstitialAdOnResume.isLoaded())
        {
            interstitialAdOnResume.show();
        }
    }

    public void showInterstitialonBackPress()
    {
        // With an ad ready, opening thankyou and finishing wait for onAdClosed; otherwise both
        // happen at once.
        if(interstitialAdOnBackPress.isLoaded())
        {
            interstitialAdOnBackPress.show();
        }
        else
        {
            // thankyou is started before this screen finishes, so the user lands on it when
            // leaving.
            Intent intent = new Intent(this,thankyou.class);
            startActivity(intent);
            super.onBackPressed();
        }
    }


    public void showInterstitial_click_start()
    {
    }
    public void showInterstitial_click_ad()
    {
        // If the ad has not finished loading, the tap does nothing and no retry is made.
        if(interstitialAdOnClick.isLoaded())
        {
            interstitialAdOnClick.show();
        }
    }

    public void showInterstitial_click_info() {
    }
}
