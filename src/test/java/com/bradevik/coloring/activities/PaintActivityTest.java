/*
 * Drives PaintActivity on the picture_square drawable. A tap fills only the touched region with
 * the picked swatch; the picker opens, closes and lists every colour; and back saves a PNG only
 * once the storage permissions are granted. Setup fills Config.adsData first, because onCreate
 * reads the banner unit id from it. The helpers read the brush colour from the button's background
 * and send a single ACTION_DOWN at view coordinates, the only action the activity fills on.
 */
package com.bradevik.coloring.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradevik.coloring.Config;
import com.bradevik.coloring.R;
import com.bradevik.coloring.adManager.AdDataStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {

    private PaintActivity paint;

    @Before
    public void openTheSquare() {
        // This must come before buildActivity, because onCreate dereferences Config.adsData.
        Config.adsData = new AdDataStorage("banner", "interstitial", "app-open");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintActivity.class)
                .putExtra(PaintActivity.EXTRA_PICTURE, R.drawable.picture_square);
        paint = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private int brushColor() {
        return ((ColorDrawable) paint.btn_brush.getBackground()).getColor();
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void aTapFillsTheTouchedRegionWithThePickedSwatch() {
        ((ViewGroup) paint.pager_color.getChildAt(0)).getChildAt(3).performClick();
        // The picture view is the first child of layout_space, as added in onCreate.
        ImageView picture = (ImageView) paint.layout_space.getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();

        // Whatever this corner tap maps to, the check that follows requires pixel 20, 20 to stay
        // white.
        tap(picture, 0, 0);
        assertEquals(Color.WHITE, bitmap.getPixel(20, 20));
        // The view's centre maps through the image matrix into the region holding pixel 60, 180,
        // which must take the brush colour while pixel 20, 20 stays white.
        tap(picture, picture.getWidth() / 2f, picture.getHeight() / 2f);

        // Swatch 3 on the first pager page is the fourth palette colour, expected to be this
        // value.
        assertEquals(Color.parseColor("#4CAF50"), brushColor());
        assertEquals(brushColor(), bitmap.getPixel(60, 180));
        assertEquals(Color.WHITE, bitmap.getPixel(20, 20));
    }

    @Test
    public void thePickerListsAllColoursAndCloseChangesNothing() {
        int first = brushColor();
        paint.btn_color_picker.performClick();
        assertEquals(View.VISIBLE, paint.layout_dialog.getVisibility());
        paint.btn_close.performClick();
        assertEquals(View.GONE, paint.layout_dialog.getVisibility());
        assertEquals(first, brushColor());

        paint.btn_color_picker.performClick();
        shadowOf(getMainLooper()).idle();
        // Idling after opening lets the RecyclerView lay out, and 12 children means the whole
        // palette is bound.
        assertEquals(12, paint.rec_dialog.getChildCount());
        // The last swatch, index 11, is expected to be black, and picking it also hides the
        // picker.
        paint.rec_dialog.getChildAt(11).performClick();
        assertEquals(View.GONE, paint.layout_dialog.getVisibility());
        assertEquals(Color.BLACK, brushColor());
    }

    @Test
    public void backSavesThePictureOnlyWithTheStoragePermission() {
        // Without the permissions, the click only requests them: no file is written and the screen
        // does not finish.
        paint.back.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(paint).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, PaintActivity.creations().length);
        assertFalse(paint.isFinishing());

        // Granting both permissions on the application's shadow lets the second click pass the
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        paint.back.performClick();
        File[] creations = PaintActivity.creations();
        assertEquals(1, creations.length);
        // A width of 240 shows that the saved file is the whole picture bitmap, not a scaled copy.
        assertEquals(240, BitmapFactory.decodeFile(creations[0].getPath()).getWidth());
        assertTrue(paint.isFinishing());
    }
}
