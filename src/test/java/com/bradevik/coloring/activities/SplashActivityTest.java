package com.bradevik.coloring.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.bradevik.coloring.Config;
import com.bradevik.coloring.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adconfig.AdConfigHost;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer host;

    @Before
    public void clearAdsData() {
        Config.adsData = null;
    }

    @After
    public void stopHost() {
        if (host != null) {
            host.stop(0);
        }
    }

    /** Runs the main looper until the condition holds; Volley answers on a thread of its own. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app as the launcher does, with the manifest's provider, and runs it until Home opens. */
    private SplashActivity launchToHome() throws Exception {
        host = AdConfigHost.serve();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.bradevik.coloring.lifecycle-process");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> Config.adsData != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The host stops the finished splash; ProcessLifecycleOwner then counts no started activity.
        splash.pause().stop();
        return splash.get();
    }

    private static boolean adShown() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("Will show ad."));
    }

    @Test
    public void launchLoadsTheAdConfigFillsTheBarAndOpensHome() throws Exception {
        SplashActivity splash = launchToHome();

        assertEquals("ca-app-pub-3940256099942544/9257395921", Config.adsData.getAdmobOpenUnitId());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals("100%", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(adShown());
    }

    @Test
    public void comingBackToTheForegroundShowsTheAppOpenAd() throws Exception {
        launchToHome();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();

        Robolectric.buildActivity(HomeActivity.class).setup();

        assertTrue(adShown());
    }

    @Test
    public void withoutInternetTheSplashOpensTheNoInternetScreenAndTryAgainReturns() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(NoInternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        noInternet.findViewById(R.id.try_again).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(noInternet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noInternet.isFinishing());
    }

    @Test
    public void anUnreachableConfigHostShowsTheToastAndHomeDoesNotOpen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> "Please check your internet!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
