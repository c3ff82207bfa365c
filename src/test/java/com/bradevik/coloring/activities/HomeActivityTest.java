/*
 * Clicks each of the four home buttons in turn and checks the intent it started, taking it with
 * getNextStartedActivity before the next click. The expected subject and store link tie the test
 * to the app name string and the package id of the build.
 */
package com.bradevik.coloring.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachButtonStartsWhatItsNameSays() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.img_start.performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from the click just before it.
        assertEquals(SelectImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.img_mywork.performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.img_feedback.performClick();
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
        // The subject comes from R.string.app_name, so renaming the app changes what this check
        // expects.
        assertEquals("Coloring", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        home.img_rate.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.bradevik.coloring", rate.getDataString());
    }
}
