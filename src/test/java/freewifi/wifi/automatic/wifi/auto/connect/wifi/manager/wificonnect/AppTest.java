/*
 * Robolectric tests against the running MyApplication. Before each test, setUp installs a fresh
 * AppOpenAdManager and sets AdConfig.appOpenAdId to the app's own unit id, so no loaded ad or
 * loading flag carries over. The tests cover first-run preference defaults and the app-open ad
 * path from a started screen to a failed load. They also cover the lifecycle adapter's
 * once-per-logger dispatch, showAdIfAvailable's four-hour freshness and one-at-a-time rules, and
 * MotionHelper's view collection and attribute flags. The events list gathers callback names
 * within one test.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import ads.AdConfig;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.g_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.StartActivity;

import java.util.ArrayList;
import java.util.List;

import motion.MotionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import x2.z_2;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MyApplication app;
    MyApplication.AppOpenAdManager manager;
    List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Robolectric has already created the application and run its onCreate, so the defaults
        // are written before any test body.
        app = MyApplication.instance;
        manager = MyApplication.appOpenAdManager = new MyApplication.AppOpenAdManager();
        AdConfig.appOpenAdId = MyApplication.adUnitId;
    }

    // First run writes the five defaults and the flag; a later start keeps the user's values.
    @Test
    public void firstRunDefaultsAreWrittenOnce() {
        SharedPreferences prefs = app.prefs.preferences;
        // Three of the defaults are checked here: 23, 6 and 10.
        assertEquals(23, prefs.getInt("HOUR_OFF", -1));
        assertEquals(6, prefs.getInt("HOUR_ON", -1));
        assertEquals(10, prefs.getInt("TIME_SCREEN_OFF", -1));
        assertTrue(prefs.getBoolean("IS_INIT_FIRST_RUN", false));
        // commit writes synchronously, so the onCreate call below already sees 7.
        prefs.edit().putInt("HOUR_OFF", 7).commit();
        // A second onCreate stands for a later start; the first-run flag makes it leave HOUR_OFF
        // at the user's 7.
        app.onCreate();
        assertEquals(7, app.prefs.preferences.getInt("HOUR_OFF", -1));
    }

    // Coming to the foreground asks for an app-open ad with the started screen; no fill clears isLoading.
    @Test
    public void foregroundRunsTheAppOpenAdStep() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling runs the posted lifecycle and ad-load callbacks before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(start, app.currentActivity);
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            logs.add(item.msg);
        }
        // The order matters: the show attempt finds no ad first, then the load fails with no fill,
        // and that failure resets isLoading.
        assertEquals(List.of("The app open ad is not ready yet.", "onAdFailedToLoad: No fill."), logs);
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
    }

    // The adapter calls onMoveToForeground once per logger, and never for "any" events.
    @Test
    public void adapterCallsOncePerLogger() {
        AdConfig.appOpenAdId = "another id";
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        z_2 logger = new z_2();
        // With true as the third argument no load starts; the call with false below is the first
        // one that counts for this logger.
        adapter.a(null, g_2.b_2.ON_START, true, logger);
        assertFalse(manager.isLoading);
        adapter.a(null, g_2.b_2.ON_START, false, logger);
        assertTrue(manager.isLoading);
        // Reset by hand so the next call shows whether the adapter runs again for the same logger.
        manager.isLoading = false;
        // The same logger again: no second call, so isLoading stays false.
        adapter.a(null, g_2.b_2.ON_START, false, logger);
        assertFalse(manager.isLoading);
        // ON_STOP, even with a new logger, starts no load.
        adapter.a(null, g_2.b_2.ON_STOP, false, new z_2());
        assertFalse(manager.isLoading);
        // another configured id: no request is sent, so nothing clears isLoading
        adapter.a(null, g_2.b_2.ON_START, false, new z_2());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isLoading);
    }

    // A fresh loaded ad is shown once; while it shows nothing else runs; dismissal calls back and reloads.
    @Test
    public void showAdIfAvailableBranches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<j2.j_2> callbacks = new ArrayList<>();
        // Stub ad: a stores the full-screen callback so the test can dismiss it later, and b
        // records that the ad was shown.
        l2.a_2 ad = new l2.a_2() {
            @Override
            public void a(j2.j_2 callback) {
                callbacks.add(callback);
            }

            @Override
            public void b(Activity shownOver) {
                events.add("shown");
            }
        };
        manager.appOpenAd = ad;
        // 14400000 ms is four hours; the ad is dated one minute short of that, so it still counts
        // as fresh and is shown.
        manager.loadTimeMillis = System.currentTimeMillis() - 14400000L + 60000;
        manager.showAdIfAvailable(activity, () -> events.add("done"));
        // "done" has not run yet: the caller continues only when the ad is dismissed.
        assertEquals(List.of("shown"), events);
        assertTrue(manager.isShowing);

        // While an ad is showing, a second request shows nothing and does not run its callback.
        manager.showAdIfAvailable(activity, () -> events.add("second"));
        // A new activity started during the ad does not replace currentActivity, as the next line
        // checks.
        Robolectric.buildActivity(Activity.class).setup();
        assertSame(activity, app.currentActivity);
        assertEquals(List.of("shown"), events);

        // Dismissal through the stored callback runs "done", clears isShowing and appOpenAd, and
        // starts a new load.
        callbacks.get(0).a();
        assertEquals(List.of("shown", "done"), events);
        assertFalse(manager.isShowing);
        assertNull(manager.appOpenAd);
        assertTrue(manager.isLoading);

        // an ad older than four hours is not shown: the caller goes on at once
        events.clear();
        manager.isLoading = false;
        manager.appOpenAd = ad;
        // One millisecond past four hours: too old, so the callback runs at once and nothing is
        // shown.
        manager.loadTimeMillis = System.currentTimeMillis() - 14400000L - 1;
        manager.showAdIfAvailable(activity, () -> events.add("done"));
        assertEquals(List.of("done"), events);
        assertFalse(manager.isShowing);
    }

    // setProgress collects the referenced views from the ConstraintLayout parent; attributes set the flags.
    @Test
    public void motionHelperCollectsReferencedViews() {
        ConstraintLayout parent = new ConstraintLayout(app);
        View first = new View(app);
        first.setId(11);
        View second = new View(app);
        second.setId(12);
        parent.addView(first);
        parent.addView(second);
        MotionHelper helper = new MotionHelper() { };
        parent.addView(helper);
        // Ids 12 then 11, the reverse of the add order, so views[0] must be the second view and
        // views[1] the first.
        helper.m = new int[]{12, 11};
        helper.n = 2;
        // setProgress gathers the views from the ConstraintLayout parent, as the assertions below
        // check.
        helper.setProgress(0.5f);
        assertEquals(0.5f, helper.getProgress(), 0f);
        assertSame(second, helper.views[0]);
        assertSame(first, helper.views[1]);

        // Only motionReverse is set to true, so animateFlag keeps its false default.
        helper.i(Robolectric.buildAttributeSet().addAttribute(R.attr.motionReverse, "true").build());
        assertTrue(helper.reverseFlag);
        assertFalse(helper.animateFlag);
    }
}
