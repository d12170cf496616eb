/*
 * Shows the camera preview only once the preview surface exists and the camera permission is held,
 * asking for the permission otherwise and opening the camera when the answer grants it.
 * surfaceCreated and onRequestPermissionsResult both lead to startCamera, which fills the shared
 * camera field. surfaceDestroyed stops and releases the camera. The camera field therefore holds
 * an open camera from a successful start until the surface goes away.
 */
package com.SellaNia.Hiddenspycameradetector.SpyDetector;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Back camera's live picture, in which infrared lights show as bright spots.
 */
public class Infrared_Detection extends AppCompatActivity implements SurfaceHolder.Callback {
    SurfaceView surfaceView;
    Camera camera;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_detection);
        surfaceView = findViewById(R.id.surfaceView);
        // The camera is not opened here, because setPreviewDisplay needs a surface; the callback
        // starts it once surfaceCreated fires.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // onRequestPermissionsResult ignores this request code and looks only at the first
            // result.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as from a cancelled request, leaves the camera closed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        // Camera.open() with no argument opens the first back-facing camera.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // On a failed preview setup the camera is released and nulled, so it is not held and
            // surfaceDestroyed skips it.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The field is null here when permission was never granted or the start failed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
