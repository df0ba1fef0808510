package com.pelvirex.Paheli;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class AdbhutRahasySplashActivity extends ActionBarActivity {

    Thread timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adbhut_rahasy_splash);

        getSupportActionBar().setTitle("Loading ...");

        // Waits 2.5 s on a background thread so the splash layout stays on screen without blocking
        // the UI thread.
        timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500);
                    // Open the main screen only when the wait ran out, not when leaving the splash interrupted it
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        timer.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack once MainActivity covers it,
        // so Back from the main screen never returns here. Leaving during the wait stops the timer, so
        // the main screen does not open over where the user went.
        timer.interrupt();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
