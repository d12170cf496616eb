/*
 * Shows a menu screen with a banner ad and two buttons, one opening the magnetic detector and one
 * opening the infrared detection screen. Both click handlers start their screen and then show the
 * shared interstitial ad if one has finished loading. The ad listener loads a fresh ad each time
 * one is closed, so a later click can show another.
 */
package com.SellaNia.Hiddenspycameradetector.SpyDetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NextMain extends AppCompatActivity {
    Button radiation_btn, infrared_btn;
    AdView adView2;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_main);
        adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intertitialads));
        // Each loaded interstitial is shown once, so a new one is requested as soon as the current
        // one is closed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        radiation_btn = findViewById(R.id.radiation_btn);
        infrared_btn = findViewById(R.id.infrared_btn);
        radiation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent magnetic_detect = new Intent(NextMain.this, CameraDetecter.class);
                startActivity(magnetic_detect);
                // The click always opens the screen; the ad is shown on top of it only when
                // loading has already finished.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
            }
        });
        infrared_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infrared_detect = new Intent(NextMain.this, Infrared_Detection.class);
                startActivity(infrared_detect);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
            }
        });
    }

    /**
     * Builds a new request and loads it into the shared interstitial; called once at creation and
     * again after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
