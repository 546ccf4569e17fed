package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdConfig;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;

import m5.a_2;
import m5.b_2;
import m5.j_2;

/**
 * Keeps a reference to the SplashActivity that registered it.
 */
public class SplashListener implements j_2 {

    public final SplashActivity activity;

    public SplashListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The remote config arrived: AdConfig takes the values it holds.
     */
    @Override
    public void a(a_2 snapshot) {
        AdConfig.appOpenAdId = snapshot.a("appOpenAdId");
        String privacyUrl = snapshot.a("privacyUrl");
        if (privacyUrl != null) {
            AdConfig.privacyUrl = privacyUrl;
        }
        String moreAppsUrl = snapshot.a("moreAppsUrl");
        if (moreAppsUrl != null) {
            AdConfig.moreAppsUrl = moreAppsUrl;
        }
        proceed();
    }

    /**
     * The database could not be read: the app goes on without remote config.
     */
    @Override
    public void b(b_2 error) {
        Log.e("SplashListener", "remote config not read: " + error.a);
        proceed();
    }

    /**
     * Starts loading the app-open ad, then leaves the splash after a short delay.
     */
    public void proceed() {
        MyApplication.appOpenAdManager.showAdIfAvailable(activity, new NoOpReadyListener(this));
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 1500);
    }
}
