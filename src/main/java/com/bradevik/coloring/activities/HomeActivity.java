/*
 * A home menu that turns each of four image buttons into an intent: the picture picker, the saved
 * creations, a mail composer, and the store listing of this package. It keeps no state beyond the
 * bound views.
 */
package com.bradevik.coloring.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradevik.coloring.R;

import butterknife.ButterKnife;

public class HomeActivity extends AppCompatActivity {

    ImageView img_start;
    ImageView img_mywork;
    ImageView img_feedback;
    ImageView img_rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        img_start.setOnClickListener(v -> startActivity(new Intent(this, SelectImageActivity.class)));
        img_mywork.setOnClickListener(v -> startActivity(new Intent(this, CreationActivity.class)));
        // A bare mailto URI with ACTION_SENDTO leaves the recipient empty; only the subject, the
        // app name, is filled in.
        img_feedback.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))));
        // The package name is read at run time, so the link follows the installed application id.
        img_rate.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
    }
}
