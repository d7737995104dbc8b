/*
 * Shows an information layout with a banner ad and two interstitial ads. The resume ad is shown
 * whenever one has loaded, and a new one is requested after each close. A back press is held back
 * until the back-press ad closes, or acts at once if that ad has not loaded. Either way, the start
 * screen is brought forward and this screen finishes.
 */
package developers.esperto.magneticfielddetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class knowleadgemagneticfield extends AppCompatActivity
{
    /**
     * Reloaded in its close listener so a later resume can show a new ad.
     */
    private InterstitialAd interstitialAdOnResume;
    private InterstitialAd interstitialAdOnBackPress;
    private AdView mAdView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowleadge_magnetic_field);
        getSupportActionBar().hide();

        final AdView adView = new AdView(this);

        adView.setAdSize(AdSize.SMART_BANNER);



        // The banner view comes from the layout and is loaded with a plain request.
        mAdView = findViewById(R.id.adViewKnowleadge);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        interstitialAdOnResume  = new InterstitialAd(this);
        interstitialAdOnResume.setAdUnitId("YOUR_KNOWLEDGE_RESUME_AD_UNIT_ID");
        interstitialAdOnResume.loadAd(new AdRequest.Builder().build());
        interstitialAdOnResume.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAdOnResume.loadAd(new AdRequest.Builder().build());
            }
        });

        interstitialAdOnBackPress = new InterstitialAd(this);
        interstitialAdOnBackPress.setAdUnitId("YOUR_KNOWLEDGE_BACK_PRESS_AD_UNIT_ID");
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
                // Completes the back navigation that onBackPressed held back.
                Intent intent = new Intent(knowleadgemagneticfield.this,start_screenmagneticfield.class);
                // Uses the same flags as the fallback below, so both paths end on the one start
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Calls the superclass handler, because this class's onBackPressed would only try
                // to show the ad again.
                knowleadgemagneticfield.super.onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed()
    {
        // Does not close the screen itself; showInterstitialonBackPress decides when that happens.
        showInterstitialonBackPress();
    }

    @Override
    protected void onResume()
    {
        // The only work on resume is showing the resume ad, whenever one has loaded.
        showInterstitialonResume();
        super.onResume();
    }

    private void showInterstitialonResume()
    {
        // Nothing is shown if loading has not finished, and no retry is made.
        if(interstitialAdOnResume.isLoaded())
        {
            interstitialAdOnResume.show();
        }
    }

    private void showInterstitialonBackPress()
    {

        // With an ad ready, navigation waits for onAdClosed; without one, it happens now.
        if(interstitialAdOnBackPress.isLoaded())
        {
            interstitialAdOnBackPress.show();
        }
        else
        {
            // Brings back the home screen that opened this one instead of stacking a second one.
            startActivity(new Intent(this,start_screenmagneticfield.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            super.onBackPressed();
        }
    }
}
