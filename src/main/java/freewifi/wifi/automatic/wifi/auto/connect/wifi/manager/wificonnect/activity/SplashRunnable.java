/*
 * Runs on behalf of a splash listener. It asks the application's app-open ad manager to show an ad
 * over the splash activity. When the ad manager fires the callback, it opens the start screen and
 * closes the splash.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.app.Application;
import android.content.Intent;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;

import java.util.Objects;

public class SplashRunnable implements Runnable {
    public final SplashListener splash;

    public SplashRunnable(SplashListener listener) {
        this.splash = listener;
    }

    @Override
    public void run() {
        Application application = this.splash.activity.getApplication();
        // If the application is not a MyApplication, the method returns before any callback
        // exists, so nothing ever moves the user past the splash from here.
        if (!(application instanceof MyApplication)) {
            return;
        }
        MyApplication myApplication = (MyApplication) application;
        SplashActivity splashActivity = this.splash.activity;
        // Opens the start screen once the app-open ad is done
        MyApplication.DismissCallback callback = new MyApplication.DismissCallback() {
            @Override
            public void onComplete() {
                SplashRunnable.this.splash.activity.startActivity(new Intent(SplashRunnable.this.splash.activity, StartActivity.class));
                // Finishing the splash removes it from the back stack, so pressing Back from the
                // start screen does not return to it.
                SplashRunnable.this.splash.activity.finish();
            }
        };
        Objects.requireNonNull(myApplication);
        MyApplication.appOpenAdManager.showAdIfAvailable(splashActivity, callback);
    }
}
