/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry reached here; an ad service is
 * not rebuilt): only the members the app calls, with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view: it takes its size and unit id, and loading fetches nothing. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
