/*
 * Sets up the app process: attachBaseContext patches secondary dex files, then onCreate stores the
 * singleton, seeds default schedule preferences on first run, and, only in the process named like
 * the package, registers activity callbacks and creates the shared AppOpenAdManager.
 * onActivityStarted records the latest started activity while no ad is showing, and
 * onMoveToForeground, bound to the ON_START event, hands that activity to the manager. The manager
 * keeps one ad with its load time; showing it clears the ad, and the dismiss or failure callback
 * requests the next one, so loading and showing alternate.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.lifecycle.g_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import com.google.android.gms.common.internal.d_2;

import j2.k_2;
import j2.m_2;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import n3.hn;
import n3.ik;
import n3.in;
import n3.jk;
import n3.lf;
import n3.ok;
import n3.pw;
import n3.tl;
import n3.uk;
import n3.xk;
import n3.zk;

import preferences.AppPreferences;

import r2.s0_2;

import ads.AdConfig;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, j_2 {

    /**
     * Assigned at the top of onCreate, so it is null until the framework has created the
     * application object.
     */
    public static MyApplication instance;
    /**
     * Null until the first onActivityStarted call; onMoveToForeground passes whatever is stored
     * here, null included.
     */
    public Activity currentActivity;
    /**
     * Created only in the main-process branch of onCreate, the same branch that registers the
     * activity callbacks that read it.
     */
    public static AppOpenAdManager appOpenAdManager;
    public AppPreferences prefs;
    /**
     * loadAd goes on to send a request only when AdConfig.appOpenAdId equals this value, ignoring
     * case.
     */
    public static String adUnitId = "ca-app-pub-3940256099942544/3419835294";

    public MyApplication() {
        System.currentTimeMillis();
    }


    /**
     * Runs before onCreate, so patching finishes first; any exception from the patch step is
     * rethrown as a RuntimeException that stops startup.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Install MultiDex support for the secondary dex files.
        Log.i("MultiDex", "Installing application");
        String result;
        if (y0.a_2.b) {
            result = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    // A failure to read the info is handled like a missing one: both reach the
                    // early return below, which also skips the final log line.
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Passes the APK path (sourceDir) and the data directory; an exception thrown here
                // becomes the RuntimeException below, carrying the original message.
                y0.a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir),
                        "secondary-dexes", "", true);
                result = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", result);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.prefs = new AppPreferences(this);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Runs only while IS_INIT_FIRST_RUN is unset: it stores an off time of 23:00, an on time
        // of 06:00 and TIME_SCREEN_OFF of 10, and writes the flag last so later starts skip the
        // block.
        if (!this.prefs.preferences.getBoolean("IS_INIT_FIRST_RUN", false)) {
            SharedPreferences.Editor hourOffEditor = this.prefs.preferences.edit();
            hourOffEditor.putInt("HOUR_OFF", 23);
            hourOffEditor.apply();
            SharedPreferences.Editor minuteOffEditor = this.prefs.preferences.edit();
            minuteOffEditor.putInt("MINUTE_OFF", 0);
            minuteOffEditor.apply();
            SharedPreferences.Editor hourOnEditor = this.prefs.preferences.edit();
            hourOnEditor.putInt("HOUR_ON", 6);
            hourOnEditor.apply();
            SharedPreferences.Editor minuteOnEditor = this.prefs.preferences.edit();
            minuteOnEditor.putInt("MINUTE_ON", 0);
            minuteOnEditor.apply();
            SharedPreferences.Editor screenOffEditor = this.prefs.preferences.edit();
            screenOffEditor.putInt("TIME_SCREEN_OFF", 10);
            screenOffEditor.apply();
            SharedPreferences.Editor firstRunEditor = this.prefs.preferences.edit();
            firstRunEditor.putBoolean("IS_INIT_FIRST_RUN", true);
            firstRunEditor.apply();
        }
        String packageName = getPackageName();
        // Matches this pid among the running processes; if no entry matches, processName stays
        // null, the equals check below is false and setup is skipped.
        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        String processName = null;
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
                break;
            }
        }

        // Only the main process registers callbacks and sets up ads.
        if (packageName.equals(processName)) {
            // Processes named differently from the package skip this block, so callbacks, the m_2
            // and s_2 setup and the ad manager exist only in the main process.
            registerActivityLifecycleCallbacks(this);
            m_2.a(this, new o2.c_2() {
                @Override
                public void a(o2.b_2 b2) {

                }
            });
            s_2.u.r.a(this);
            appOpenAdManager = new AppOpenAdManager();
        }
    }



    /*----------------------------------------- Application lifecycle -----------------------------------------*/
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    /**
     * While an ad is showing, newly started activities are not recorded, so currentActivity keeps
     * the one recorded before the ad appeared.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // Update the current activity only while no ad is showing.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /*----------------------------------------- LifecycleObserver method -----------------------------------------*/
    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @r_2(g_2.b_2.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity,
                new NoOpDismissCallback(appOpenAdManager));
    }

    /*----------------------------------------- Inner class -----------------------------------------*/
    public interface DismissCallback {
        /**
         * Called once per showAdIfAvailable call, either at once when no ad is ready or after the
         * ad is dismissed or fails to show; not called when an ad is already showing.
         */
        void onComplete();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    public static class AppOpenAdManager {

        /**
         * True from the start of a request until the load callback reports a result; while set,
         * loadAd returns at once.
         */
        public boolean isLoading = false;
        /**
         * Set just before the ad is shown and cleared by the dismiss and show-failure callbacks.
         */
        public boolean isShowing = false;
        public l2.a_2 appOpenAd = null;
        /**
         * Time in ms of the last successful load; isAdAvailable needs now minus this under
         * 14,400,000 ms (4 h), so an ad checked exactly 4 h after loading counts as expired.
         */
        public long loadTimeMillis = 0;

        /**
         * Constructor.
         */
        public AppOpenAdManager() {
        }

        /**
         * Request an ad.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the request is built, so a second call made before the load callback
            // fires returns at the first check.
            isLoading = true;

            Log.e("TAG", "loadAd: " + AdConfig.appOpenAdId);
            Log.e("TAG", "loadAd: " + MyApplication.adUnitId);
            hn builder = new hn();
            builder.d.add("YOUR_TEST_DEVICE_ID");
            in build = new in(builder);
            // For example, a null id or one that differs from adUnitId returns here without
            // sending a request.
            if (AdConfig.appOpenAdId == null || !AdConfig.appOpenAdId.equalsIgnoreCase(MyApplication.adUnitId))
                return;
            String adUnit = AdConfig.appOpenAdId;
              l2.a_2.a_3 loadCallback = new l2.a_2.a_3() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void b(Object ad) {
                        // Stores the ad, clears the loading flag and stamps the time that starts
                        // its four-hour window.
                        appOpenAd = (l2.a_2) ad;
                        isLoading = false;
                        loadTimeMillis = (new Date()).getTime();
                        Log.e("AppOpenAdManager", "onAdLoaded.");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void a(k_2 loadAdError) {
                        // No retry is scheduled here; the next attempt comes from a later
                        // showAdIfAvailable or loadAd call.
                        isLoading = false;
                        Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);

                    }
                };

                d_2.i(context, "Context cannot be null.");
                d_2.i(adUnit, "adUnitId cannot be null.");
                ik adSize = ik.a;
                // A RemoteException from building or calling the loader is caught and passed to
                // s0_2.l, so loadAd never throws it to its caller.
                try {
                    pw parameters = new pw();
                    jk size = jk.G();
                    xk adsService = zk.f.b;
                    Objects.requireNonNull(adsService);
                    tl loader = (tl) new uk(adsService, context, size, adUnit, parameters, 1).d(context, false);
                    ok loaderConfig = new ok(1);
                    if (loader != null) {
                        loader.A2(loaderConfig);
                        loader.U1(new lf(loadCallback, adUnit));
                        loader.N3(adSize.a(context, build));
                    }
                } catch (RemoteException e) {
                    s0_2.l("#007 Could not call remote method.", e);
                }

        }

        /**
         * Shows the ad if one isn't already showing.
         *
         */
        public final void showAdIfAvailable(final Activity activity, final DismissCallback callback) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowing) {
                Log.e("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The callback runs before the load starts, so the caller continues without
                // waiting; the activity also serves as the load context.
                Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
                callback.onComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // Installed before showing; the dismiss and failure paths both clear the ad, reset
            // isShowing, complete the callback and then request a fresh ad with the same activity.
            appOpenAd.a(new j2.j_2() {
                @Override
                public void a() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowing = false;

                    Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    callback.onComplete();
                    loadAd(activity);
                }

                @Override
                public void b(j2.a_2 adError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowing = false;

                    Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
                    callback.onComplete();
                    loadAd(activity);
                }

                @Override
                public void c() {
                    // Called when fullscreen content is shown.
                    Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Set before the show call, so a foreground event arriving while the ad is up is
            // rejected by the first check.
            isShowing = true;
            appOpenAd.b(activity);
        }

        /**
         * Check if ad exists and can be shown.
         */
        public final boolean isAdAvailable() {
            // A loaded ad is used for at most four hours.
            return appOpenAd != null && (new Date()).getTime() - loadTimeMillis < 14400000L;
        }

    }



}
