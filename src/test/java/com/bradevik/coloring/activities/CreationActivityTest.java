/*
 * Checks the My creations grid against the real creations folder. It is empty when nothing is
 * saved; after two PNGs are written, it shows two cells, and tapping the second opens the viewer
 * on page 1 of 2. open() idles the main looper after setup, so the RecyclerView has laid out its
 * children before they are counted.
 */
package com.bradevik.coloring.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    private CreationActivity open() {
        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return creation;
    }

    @Test
    public void withNoneSavedTheGridIsEmpty() {
        assertEquals(0, open().rec_my_creation.getAdapter().getItemCount());
    }

    @Test
    public void theGridListsTheCreationsAndTheViewerOpensOnTheTappedOne() throws Exception {
        // Files are written directly into the folder PaintActivity reads, bypassing save, so no
        // permission is involved.
        File folder = PaintActivity.creationsFolder();
        folder.mkdirs();
        for (String name : new String[]{"creation_1.png", "creation_2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // A blank 4x4 bitmap is enough, because only the file count and order are checked.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        CreationActivity creation = open();

        assertEquals(2, creation.rec_my_creation.getChildCount());
        // Child 1 is creation_2.png, because creations() sorts by name.
        creation.rec_my_creation.getChildAt(1).performClick();
        Intent viewer = shadowOf(creation).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());

        // The viewer is built from the captured intent, so it receives the same EXTRA_POSITION the
        // grid sent.
        FullScreenImageActivity full = Robolectric.buildActivity(FullScreenImageActivity.class, viewer).setup().get();
        assertEquals(2, full.pager_creation.getAdapter().getCount());
        assertEquals(1, full.pager_creation.getCurrentItem());
    }
}
