/*
 * Uses Robolectric to check that an AppOpenManager created with one HomeActivity ends up holding a
 * second HomeActivity set up after the first is destroyed.
 */
package com.bradevik.coloring.adManager;

import static org.junit.Assert.assertSame;

import com.bradevik.coloring.Config;
import com.bradevik.coloring.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void theManagerMovesOnFromTheDestroyedActivityThatCreatedIt() {
        Config.adsData = new AdDataStorage("banner", "interstitial", "app-open");
        ActivityController<HomeActivity> creator = Robolectric.buildActivity(HomeActivity.class).setup();
        AppOpenManager manager = new AppOpenManager(creator.get());
        // The first activity is fully torn down before the second is set up, so the check fails if
        // the manager keeps the first one.
        creator.pause().stop().destroy();

        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // assertSame compares identity, so the second instance itself must be held.
        assertSame(next, manager.activity);
    }
}
