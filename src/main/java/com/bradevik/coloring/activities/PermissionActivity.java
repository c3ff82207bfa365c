/*
 * Checks and requests the read and write external storage permissions through a Context kept in a
 * static field. checkPermission is static and reads that field, so it works only after a
 * constructor has set it. requestPermission casts the same context to Activity, so it must be one.
 */
package com.bradevik.coloring.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity extends AppCompatActivity{
    /**
     * Static and shared, so the most recently constructed instance decides which context every
     * check uses.
     */
    public static Context context;
    PermissionActivity(Context context){
        this.context= context;
    }

    public final int PERMISSION_REQ = 111;

    public static boolean checkPermission(){
        int readPermission= ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission= ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // True only when both permissions are granted; one alone gives false.
        return readPermission== PackageManager.PERMISSION_GRANTED&& writePermission== PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(){
        ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQ);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permission, int[] grantResult){
        if (code==PERMISSION_REQ) {
            if (grantResult.length > 0) {
                // Indexes 0 and 1 follow the order of the two permissions that requestPermission
                // asks for.
                if (grantResult[0] != PackageManager.PERMISSION_GRANTED || grantResult[1] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("", "");
                }
            }
        }
    }


}
