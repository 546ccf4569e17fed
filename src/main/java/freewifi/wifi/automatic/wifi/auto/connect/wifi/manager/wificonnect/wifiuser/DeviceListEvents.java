/*
 * Writes a debug log line under the DeviceListActivity tag once the device list has been built.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import android.util.Log;

public class DeviceListEvents {
    public static void onListBuilt() {
        Log.d("DeviceListActivity", "device list built");
    }
}
