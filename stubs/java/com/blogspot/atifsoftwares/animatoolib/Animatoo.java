/*
 * Stand-in for the Animatoo library (not served by any registry reached here): the one call the
 * app makes, a real activity transition from the stand-in's own anim resources in stubs/res.
 */
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    public static void animateShrink(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.animate_shrink_enter, R.anim.animate_shrink_exit);
    }
}
