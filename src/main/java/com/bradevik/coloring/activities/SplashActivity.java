package com.bradevik.coloring.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.elvario.zorautils.ZoraUtils;
import com.bradevik.coloring.R;
import com.bradevik.coloring.adManager.AppOpenManager;
import com.bradevik.coloring.adManager.GetOutAdData;

public class SplashActivity extends AppCompatActivity {

    /**
     * Kept so the second timer can continue from the last value the first timer reached.
     */
    private int firstProgress = 0; // Variable to store first timer progress of last hit
    private CountDownTimer firstTimer; // First CountDownTimer variable
    private CountDownTimer secondTimer; // Second CountDownTimer variable
    private ProgressBar progressBar; // Progress Bar variable
    private TextView loading; // Loading text to show progress percentage variable
    private AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash); // Activity layout set
        progressBar = findViewById(R.id.progressBar); // Progress Bar reference
        loading = findViewById(R.id.loading); // Loading text reference
        startFirstTimer(); // Start first timer
        LoadAllAdsData();

    }

    public void LoadAllAdsData() {
        GetOutAdData getOutAdData = new GetOutAdData(this);
        getOutAdData.loadAllData(new GetOutAdData.CallBackOnDataLoaded() {
            @Override
            public void onDataLoaded() {
                if (isDestroyed()) return; // The user has left the splash
                // Ad data loaded: create the app open manager and cancel the first timer
                appOpenManager = new AppOpenManager(SplashActivity.this);
                // Cancelling freezes firstProgress at its last tick. The second timer then fills
                // the rest, from that value up to 100.
                firstTimer.cancel();
                // Start second timer to fill the rest of the progress
                startSecondTimer();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) return; // The user has left the splash
                // On error, a toast is shown and the no internet screen opens, which offers a retry.
                Toast.makeText(SplashActivity.this, "Please check your internet!", Toast.LENGTH_SHORT).show();
                firstTimer.cancel();
                startActivity(new Intent(SplashActivity.this, NoInternetActivity.class));
                Animatoo.animateShrink(SplashActivity.this);
                finish();

            }
        });
    }


    // Method to start delay timer for first time
    // totalProgress is the maximum countdown time of the first timer
    // sleepTime is the interval between progress updates
    private void startFirstTimer() {
        long totalProgress = 15000; // First timer total time to cancel
        long sleepTime = 200; // Changes progress bar updating time, update progress bar after this time
        firstTimer = new CountDownTimer(totalProgress, sleepTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Calculating and updating progress bar and text by remaining milliseconds
                firstProgress = (int) (totalProgress - millisUntilFinished) * 100 / (int) totalProgress;
                progressBar.setProgress(firstProgress);
                loading.setText(firstProgress + "%");

                // If there is no internet connection once progress reaches 20%
                if (!ZoraUtils.isOnline(SplashActivity.this) && firstProgress >= 20) {
                    cancel(); // Cancel timer
                    // Open the no internet screen
                    startActivity(new Intent(SplashActivity.this, NoInternetActivity.class));
                    Animatoo.animateShrink(SplashActivity.this);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                // Reached the maximum time of 15 seconds, show full progress
                progressBar.setProgress(100);
                loading.setText("100%");
            }
        }.start();     // Initialize timer and start
    }

    // Method to start countDown timer for second time
    private void startSecondTimer() {
        long totalMilliseconds = 4000; // Total time of second timer, second timer will fill progress according to first timer
        long sleepTime = 1; // Changes progress bar updating time, update progress bar after this time
        secondTimer = new CountDownTimer(totalMilliseconds, sleepTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Setting progress and text and update ui. 100 - firstProgress used because we have to give full chance to 100%, or it might exists like 88%
                int secondProgress = (int) (totalMilliseconds - millisUntilFinished) * (100 - firstProgress) / (int) totalMilliseconds;
                progressBar.setProgress(firstProgress + secondProgress);
                loading.setText((firstProgress + secondProgress) + "%");
            }

            @Override
            public void onFinish() {
                // Set progress to 100 and show text
                progressBar.setProgress(100);
                loading.setText("100%");
                // Start next activity
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                Animatoo.animateShrink(SplashActivity.this);
                finish();
                // appOpenManager is set in onDataLoaded before this timer starts, so it is
                // non-null here. Calling onStart shows a loaded ad or starts a fetch.
                appOpenManager.onStart();
            }
        };
        secondTimer.start();  // Initialize second timer and start

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash cancels its timers, so they open no screen after it.
        firstTimer.cancel();
        if (secondTimer != null) secondTimer.cancel();
    }

}
