/*
 * Boots the app in Robolectric from its launch intent, steps the main looper, and follows each
 * screen hand-off, then prints which activity ended up showing. It first starts the local
 * ad-config server from AdConfigHost and sets up every content provider the package declares. The
 * loop follows a started activity only when its starter is finishing, and it sets up the new
 * screen before tearing down the old one. The server is stopped at the end.
 */
package com.bradevik.coloring;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import adconfig.AdConfigHost;

/**
 * Starts the app under Robolectric as a phone's launcher would (see README); not part of the test
 * run. Does only the host's part and prints the screen that shows once the app has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        HttpServer host = AdConfigHost.serve();
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // GET_PROVIDERS is needed for the providers array to be filled; each declared provider is
        // then created by class name under its authority.
        for (ProviderInfo provider : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        ActivityController<? extends Activity> screen = start(packages.getLaunchIntentForPackage(app.getPackageName()));
        // 300 steps of 100 ms give 30 s of looper time, and the 10 ms real sleep lets background
        // threads, such as the one delivering the HTTP reply, make progress.
        for (int step = 0; step < 300; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            // A start from a screen that stays open is not followed, so only hand-offs such as
            // splash to home move the tracked screen.
            if (next != null && screen.get().isFinishing()) {
                ActivityController<? extends Activity> finished = screen;
                screen = start(next);
                // The finished activity is paused, stopped and destroyed only after the next one
                // is set up.
                finished.pause().stop().destroy();
            }
        }
        System.out.println("Screen shown: " + screen.get().getClass().getSimpleName());
        host.stop(0);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so only explicit intents can be
        // started this way.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }
}
