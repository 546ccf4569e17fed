package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser.DeviceScanActivity;

/**
 * Local receiver of "wifi_state_changed": shows the scan screen's Wi-Fi views for the new state.
 */
public class WifiStateReceiver extends BroadcastReceiver {
    public final DeviceScanActivity activity;

    public WifiStateReceiver(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("wifi_state_changed".equals(intent.getAction())) {
            activity.updateWifiViews();
        }
    }
}
