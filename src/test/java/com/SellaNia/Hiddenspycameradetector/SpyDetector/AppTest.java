/*
 * Robolectric tests that walk the launch path, the menu, the magnetic screen and the infrared
 * screen through their shadows. The magnetic tests share the controller that send() builds on its
 * first call and the checks in shows(); the infrared tests share the holder that infrared()
 * stores. JUnit makes a new instance for each test, so these fields start empty every time.
 */
package com.SellaNia.Hiddenspycameradetector.SpyDetector;

import static org.junit.Assert.*;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * SPEAKER is the status the tests expect for the band in which the screen beeps.
     */
    private static final String CAMERA = android.Manifest.permission.CAMERA, SPEAKER = "POTENTIAL CAMERA/SMALL SPEAKER DETECTED";
    private Application app = RuntimeEnvironment.getApplication();
    private ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
    private ActivityController<CameraDetecter> magnetic;
    private ShadowSurfaceView.FakeSurfaceHolder holder;

    /**
     * getNextStartedActivity takes the intent off the queue, so successive calls check successive
     * starts.
     */
    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test(timeout = 10000)
    public void launcherLeadsThroughSplashToTheMenu() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launch);
        // A 10 ms splash time lets the polling loop below end quickly; the test timeout stops it
        // if nothing is ever started.
        splash.get()._splashTime = 10;
        splash.setup();
        assertFalse(splash.get().getActionBar().isShowing());
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null) Thread.sleep(10);
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(NextMain.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuButtonsStartTheirDetectors() {
        NextMain menu = Robolectric.setupActivity(NextMain.class);
        menu.radiation_btn.performClick();
        assertEquals(CameraDetecter.class.getName(), started(menu));
        menu.infrared_btn.performClick();
        assertEquals(Infrared_Detection.class.getName(), started(menu));
    }

    private void send(int type, float x, float y) {
        if (magnetic == null) {
            // Every data source gets an empty MediaInfo so the shadow MediaPlayer accepts whatever
            // sound the screen loads.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            // The sensor is added before the activity is built so the screen finds a magnetic
            // sensor when it starts.
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
            // Built on the first send of a test; later sends reuse the running screen.
            magnetic = Robolectric.buildActivity(CameraDetecter.class).setup();
        }
        // The event carries a new sensor of the given type with values x, y and 0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(new float[]{x, y, 0}).build());
    }

    private void shows(String value, String status, boolean beeping) {
        CameraDetecter screen = magnetic.get();
        assertEquals(value, screen.<TextView>findViewById(R.id.m_value).getText().toString());
        assertEquals(status, screen.<TextView>findViewById(R.id.status).getText().toString());
        // Beeping counts only when a player exists and is actually playing.
        assertEquals(beeping, screen.mediaPlayer != null && shadowOf(screen.mediaPlayer).isReallyPlaying());
    }

    @Test
    public void magneticReadingInTheCameraBandShowsItAndBeeps() {
        // The readings 60 and 80 give a magnitude of 100 (sqrt(3600 + 6400)), which must show as
        // "100" in the speaker band.
        send(Sensor.TYPE_MAGNETIC_FIELD, 60, 80);
        shows("100", SPEAKER, true);
        assertEquals(5, magnetic.get().gauge.getSpeed(), 0);
    }

    @Test
    public void magneticBandEdgesAndTheBeepBand() {
        String[] bands = {"NO POTENTIAL CAMERA DETECTED", "COMPUTER/TV/MOBILE DETECTED", SPEAKER,
                "POTENTIAL CAMERA DETECTED", "DETECTED HIGH RADIATIONS"};
        // The expected text is the whole-number part, so 80.9 must show "80" and still fall in
        // band 1.
        float[] values = {44.9f, 45, 80.9f, 140, 141, 81, 120, 121};
        int[] band = {0, 1, 1, 3, 4, 2, 2, 3};
        for (int i = 0; i < values.length; i++) {
            send(Sensor.TYPE_MAGNETIC_FIELD, values[i], 0);
            // Beeping is expected from the sixth reading (81) on, including 121, which lies in the
            // band after the beep band.
            shows(String.valueOf((int) values[i]), bands[band[i]], i >= 5);
        }
    }

    @Test
    public void magneticIgnoresOtherSensorsAndReadingsAfterPause() {
        send(Sensor.TYPE_ACCELEROMETER, 100, 0);
        magnetic.pause();
        send(Sensor.TYPE_MAGNETIC_FIELD, 100, 0);
        // Neither the accelerometer event nor the reading after pause may change the text or start
        // a sound.
        shows("", "", false);
    }

    private Infrared_Detection infrared() {
        Infrared_Detection screen = Robolectric.setupActivity(Infrared_Detection.class);
        holder = shadowOf(screen.surfaceView).getFakeSurfaceHolder();
        // Calls surfaceCreated by hand on each registered callback, which either opens the camera
        // or asks for permission.
        holder.getCallbacks().forEach(c -> c.surfaceCreated(holder));
        return screen;
    }

    @Test
    public void infraredPreviewRunsOnTheSurfaceAndTheCameraIsReleasedWhenItGoes() {
        // The permission is granted before the surface is created, so the camera opens at once.
        shadowOf(app).grantPermissions(CAMERA);
        Camera camera = infrared().camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        holder.getCallbacks().forEach(c -> c.surfaceDestroyed(holder));
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void infraredWithoutPermissionAsksAndOpensTheCameraOnceGranted() {
        Infrared_Detection screen = infrared();
        // Without the grant the screen must ask for CAMERA and leave the camera null.
        assertEquals(CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(screen.camera);
        // The permission result is delivered by hand with the same request code the screen used.
        screen.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{PERMISSION_GRANTED});
        assertTrue(shadowOf(screen.camera).isPreviewing());
    }
}
