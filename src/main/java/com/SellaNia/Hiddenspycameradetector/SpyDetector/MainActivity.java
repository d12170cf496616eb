/*
 * Forwards at once to NextMain and finishes itself, so it does not stay on the back stack.
 */
package com.SellaNia.Hiddenspycameradetector.SpyDetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(MainActivity.this, NextMain.class));
        finish();
    }
}
