/*
 * Opens the picker, checks the toolbar title and that three pictures are laid out, then taps the
 * second one and checks that PaintActivity is started with that picture's drawable id.
 */
package com.bradevik.coloring.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradevik.coloring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    @Test
    public void theGridListsThePicturesAndATapOpensItInPaint() {
        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("Coloring", select.getSupportActionBar().getTitle());
        assertEquals(3, select.rec_main.getChildCount());
        // The assertion below expects child 1 to be picture_square.
        select.rec_main.getChildAt(1).performClick();
        Intent paint = shadowOf(select).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals(R.drawable.picture_square, paint.getIntExtra(PaintActivity.EXTRA_PICTURE, 0));
    }
}
