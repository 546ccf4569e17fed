/*
 * Switch handler that holds or lets go of the shared wake lock from the WakeLockManager singleton
 * as the switch turns on or off, keeping no state of its own.
 */
package app.settings;

import android.widget.CompoundButton;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.WifiAutoActivity;
import wakelock.WakeLockManager;

public class ChargerPowerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public ChargerPowerSwitchListener(WifiAutoActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WakeLockManager htc = WakeLockManager.getInstance();
        // Checked calls acquire and unchecked calls release, once per change event.
        if (isChecked) {
            htc.acquire();
        } else {
            htc.release();
        }
    }
}
