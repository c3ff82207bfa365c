/*
 * Shows the no-internet layout and, when try_again is tapped, starts SplashActivity again and
 * finishes itself so this screen drops out of the back stack.
 */
package com.bradevik.coloring.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bradevik.coloring.R;

public class NoInternetActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        LinearLayout try_again = findViewById(R.id.try_again);


        try_again.setOnClickListener(v -> {

       startActivity(new Intent(this,SplashActivity.class));
       finish();
        });



    }


}
