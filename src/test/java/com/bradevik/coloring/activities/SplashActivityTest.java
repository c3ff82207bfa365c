/*
 * Tests the splash flow against a local ad-config server. A successful load fills the progress
 * bar, opens Home and shows the app-open ad; no network or a failed load leads to the no-internet
 * screen; and GetOutAdData can still load after an error. Config.adsData is cleared before each
 * test, and any server a test starts is stopped after it. Because Volley answers on its own
 * thread, idleUntil alternates main-looper idling with short real sleeps until a condition holds.
 * Ad display is detected through the "Will show ad." log line under the AppOpenManager tag.
 */
package com.bradevik.coloring.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.volley.VolleyError;
import com.bradevik.coloring.Config;
import com.bradevik.coloring.R;
import com.bradevik.coloring.adManager.GetOutAdData;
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

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import adconfig.AdConfigHost;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set by tests that start a server, so stopHost can close it; it stays null in tests that use
     * none.
     */
    private HttpServer host;

    @Before
    public void clearAdsData() {
        // Static config survives between tests in the same JVM, so each test starts without loaded
        // ad data.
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
        // At most 400 rounds with 25 ms sleeps, about 10 s of real time, before giving up.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Asserting after the loop turns a timeout into a test failure instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app as the launcher does, with the manifest's provider, and runs it until Home opens. */
    private SplashActivity launchToHome() throws Exception {
        host = AdConfigHost.serve();
        // ProcessLifecycleOwner relies on this provider, registered under the manifest's
        // authority, to track whether the app is in the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.bradevik.coloring.lifecycle-process");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the config has been parsed into Config.adsData; the 5 s of looper time after
        // that let the splash finish and hand over to Home.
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

        // The open-ad unit id must be the one served by AdConfigHost.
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
        // Clearing the log makes adShown see only what happens after the return to the foreground.
        ShadowLog.clear();

        // Starting an activity after the splash was stopped counts as coming back to the
        // foreground, which should show the app-open ad again.
        Robolectric.buildActivity(HomeActivity.class).setup();

        assertTrue(adShown());
    }

    @Test
    public void withoutInternetTheSplashOpensTheNoInternetScreenAndTryAgainReturns() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network sends the splash down its no-internet path without contacting any
        // host.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of looper time is enough here for the splash to start NoInternetActivity
        // and finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(NoInternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        // try_again is expected to start the splash again and finish the no-internet screen.
        noInternet.findViewById(R.id.try_again).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(noInternet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noInternet.isFinishing());
    }

    /** Starts the splash and runs it until a failed load shows its toast. */
    private static SplashActivity launchToFailedLoad() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The toast text marks the failed load; the 20 s of looper time after it let the splash
        // move on to the no-internet screen.
        idleUntil(() -> "Please check your internet!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        return splash;
    }

    @Test
    public void anUnreachableConfigHostShowsTheToastAndTheNoInternetScreen() throws Exception {
        // No server is started in this test, so nothing answers on the config URL's port.
        SplashActivity splash = launchToFailedLoad();

        assertEquals(NoInternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aConfigWithoutTheAdUnitsIsAFailedLoad() throws Exception {
        // Binds to the port of Config.Json_Data_Url_Hosting, so the app's request reaches this
        // server; the reply is an empty but valid JSON object.
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Config.Json_Data_Url_Hosting).getPort()), 0);
        host.createContext("/", exchange -> {
            // The content length of 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        host.start();
        SplashActivity splash = launchToFailedLoad();

        // A config without the ad units must leave adsData unset.
        assertNull(Config.adsData);
        assertEquals(NoInternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadAfterAFailedOneStillReportsTheData() throws Exception {
        AtomicInteger errors = new AtomicInteger();
        AtomicInteger loads = new AtomicInteger();
        GetOutAdData.CallBackOnDataLoaded callback = new GetOutAdData.CallBackOnDataLoaded() {
            @Override
            public void onDataLoaded() {
                loads.incrementAndGet();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errors.incrementAndGet();
            }
        };
        GetOutAdData adData = new GetOutAdData(RuntimeEnvironment.getApplication());
        adData.loadAllData(callback);
        // The first load fails because no server runs yet; once the error arrives, a server is
        // started and the same GetOutAdData instance loads again.
        idleUntil(() -> errors.get() == 1);
        host = AdConfigHost.serve();
        adData.loadAllData(callback);

        // The second call must reach onDataLoaded, which shows that an earlier failure does not
        // block later loads on the same instance.
        idleUntil(() -> loads.get() == 1);
    }
}
