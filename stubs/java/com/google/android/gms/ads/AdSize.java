/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry reached here; an ad service is
 * not rebuilt): only the members the app calls, with no network.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
