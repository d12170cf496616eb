/*
 * Reads the magnetic field sensor and turns each reading into a field strength, which it shows as
 * a number, a status message and a gauge needle, and it plays a beep for a middle band of
 * strengths. onResume and onPause add and remove the listener, so onSensorChanged runs only
 * between them. The player field is shared: onSensorChanged releases it outside the beep band and
 * recreates it inside, and onDestroy releases whatever is left.
 */
package com.SellaNia.Hiddenspycameradetector.SpyDetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.github.anastr.speedviewlib.base.Gauge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CameraDetecter extends AppCompatActivity implements SensorEventListener{
  private  TextView value;
    private  TextView status;
    private SensorManager sensorManager;
 Gauge gauge;
    /**
     * Holds the beep sound resource; only the first element is used, in onCreate.
     */
    int [] beep = {R.raw.beep};
    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_detecter);

        MobileAds.initialize(this, getString(R.string.banner_adid));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        value = findViewById(R.id.m_value);
        status = findViewById(R.id.status);
        gauge = findViewById(R.id.pointerSpeedometer);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
       mediaPlayer = MediaPlayer.create(this, beep[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if(sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
            float mag_value_x = sensorEvent.values[0];
            float mag_value_y = sensorEvent.values[1];
            float mag_value_z = sensorEvent.values[2];

            // magnitude of the magnetic field vector
            double magnitude = Math.sqrt(mag_value_x*mag_value_x + mag_value_y*mag_value_y + mag_value_z*mag_value_z);
            // The cast truncates toward zero, so 80.9 becomes 80 and falls outside the beep band;
            // readings of (30, 40, 0) give a magnitude of 50 and the computer/TV/mobile status.
            long final_value = (long)magnitude;

            // condition for start sound
            if(final_value > 80 && final_value < 140) {
                // The player can be null here because the branch below releases it whenever the
                // value leaves the band, so it is recreated on re-entry.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.beep);
                }
                mediaPlayer.start();
            }
            // Values of exactly 80 or 140 count as outside the band, so 140 stops the beep even
            // though the status below still reports a potential camera.
            if(final_value <= 80 || final_value >= 140) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // status text by field strength
            if(final_value < 45){
                status.setText("NO POTENTIAL CAMERA DETECTED");
            }else if(final_value >= 45 && final_value <= 80){
                status.setText("COMPUTER/TV/MOBILE DETECTED");
            }else if(final_value > 80 && final_value <= 120){
                status.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
            }else if(final_value > 120 && final_value <= 140){
                status.setText("POTENTIAL CAMERA DETECTED");
            }else if(final_value > 140){
                status.setText("DETECTED HIGH RADIATIONS");
            }
            value.setText(String.valueOf(final_value));

            // Maps the strength onto the gauge as a share of 2000, truncated: 100 gives 5.0 and
            // then 5.
            double percent_value = ((double)final_value/2000) * 100;
            long p = (long)percent_value;
            gauge.speedTo(p);

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so readings arrive only while the activity is in the
        // foreground.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the last reading was outside the beep band, because onSensorChanged has
        // already released it then.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
