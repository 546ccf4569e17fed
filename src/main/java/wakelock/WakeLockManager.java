package wakelock;

import android.content.Intent;
import android.os.Build;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.services.XService;

/**
 * The Wi-Fi Auto service switch: acquire keeps XService running, release stops it. IS_ON holds
 * the choice for the boot and restart broadcasts.
 */
public class WakeLockManager {
    public static final WakeLockManager instance = new WakeLockManager();

    public static WakeLockManager getInstance() {
        return instance;
    }

    public void acquire() {
        MyApplication app = MyApplication.instance;
        app.prefs.preferences.edit().putBoolean("IS_ON", true).apply();
        Intent intent = new Intent(app, XService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            app.startForegroundService(intent);
        } else {
            app.startService(intent);
        }
    }

    public void release() {
        MyApplication app = MyApplication.instance;
        app.prefs.preferences.edit().putBoolean("IS_ON", false).apply();
        app.stopService(new Intent(app, XService.class));
    }
}
