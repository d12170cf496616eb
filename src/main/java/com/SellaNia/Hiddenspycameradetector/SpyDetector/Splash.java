/*
 * Shows a splash layout without the action bar for a fixed time, then closes itself and opens the
 * main screen from a background thread.
 */
package com.SellaNia.Hiddenspycameradetector.SpyDetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    /**
     * Delay in milliseconds; 4000 keeps the splash up for four seconds.
     */
    protected int _splashTime = 4000;
    private Thread splashThread;
    public int touch = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashmain);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        // thread for displaying the SplashScreen
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(_splashTime);
                } catch (Exception ex) {
                } finally {
                    // Runs in finally so an interrupted sleep still closes the splash and opens
                    // the main screen.
                    finish();
                    Intent splashClose = new Intent(getApplicationContext(),
                            MainActivity.class);
                    startActivity(splashClose);
                }
            }
        };

        splashThread.start();
    }
}
