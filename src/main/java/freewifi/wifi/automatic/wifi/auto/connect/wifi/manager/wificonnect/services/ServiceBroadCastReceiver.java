/*
 * Reacts to device boot and to the restart broadcast that XService sends from onDestroy. Depending
 * on the saved IS_ON flag, it acquires or releases the shared wake lock.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;

import wakelock.WakeLockManager;

public class ServiceBroadCastReceiver extends BroadcastReceiver {
    public final String tag = "ServiceBroadCastReceiver";

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Log.d(this.tag, "#onReceive-> " + intent.toString());
        // The boot action is matched exactly and the restart action ignoring case. Any other
        // action leaves the wake lock untouched.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equalsIgnoreCase("freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.manager.restartservice")) {
            // IS_ON defaults to false, so when the flag was never saved the wake lock is released.
            if (MyApplication.instance.prefs.preferences.getBoolean("IS_ON", false)) {
                WakeLockManager instance = WakeLockManager.getInstance();
                instance.acquire();
                return;
            }
            WakeLockManager instance2 = WakeLockManager.getInstance();
            instance2.release();
        }
    }
}
