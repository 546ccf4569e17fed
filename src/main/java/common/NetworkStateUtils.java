/*
 * Reads the Wi-Fi link from the system services: whether a Wi-Fi network is connected, and the
 * Wi-Fi manager's current enabled state.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkStateUtils {
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no Wi-Fi network type, and that counts as not connected.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /**
     * One of WifiManager's WIFI_STATE_ values.
     */
    public static int getWifiState(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getWifiState();
    }
}
