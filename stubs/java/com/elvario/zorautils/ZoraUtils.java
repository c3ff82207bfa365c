/*
 * Stand-in for the ZoraUtils library (not served by any registry reached here): the one call the
 * app makes, the real connectivity check through ConnectivityManager.
 */
package com.elvario.zorautils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ZoraUtils {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
