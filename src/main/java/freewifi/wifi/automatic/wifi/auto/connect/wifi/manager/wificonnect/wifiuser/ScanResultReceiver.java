/*
 * Handles scan messages on the Handler given at construction and acts on the DeviceScanActivity
 * reached through its listener. Code -1 carries a "progress" float for the ring, and code 1 resets
 * the ring. Code 2 carries the "results" IP array and opens DeviceListActivity with it. It also
 * attaches a bundle with this device's DHCP IP and wlan0 MAC. Nothing happens while listener is
 * null.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import iputil.IpFormatter;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Objects;

public class ScanResultReceiver extends ResultReceiver {
    /**
     * Must be a ScanActivityListener; any other implementation fails the cast in onReceiveResult
     * with ClassCastException.
     */
    public ScanListener listener;

    public ScanResultReceiver(Handler handler) {
        super(handler);
    }


    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {


        if (listener != null) {
            ScanActivityListener listener1;

                listener1 = (ScanActivityListener) listener;

                if (resultCode == -1) {
                    // The value goes straight to setProgress, so its scale is set by the sender.
                    float progress = resultData.getFloat("progress");
                    listener1.activity.progressView.setProgress(progress);

                } else if (resultCode == 1) {

                    listener1.activity.resetProgress();
                } else if (resultCode == 2) {

                    DeviceScanActivity activity = listener1.activity;
                    String searchResults[] = resultData.getStringArray("results");
                    Objects.requireNonNull(activity);
                    Intent intent = new Intent(activity, DeviceListActivity.class);
                    intent.putExtra("scan_results", searchResults);
                    // A new bundle is stored on the activity on every code 2, so each list launch
                    // carries fresh values.
                    Bundle connectionInfo = activity.connectionBundle = new Bundle();

                    WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService("wifi");
                    WifiManager wf = (WifiManager) activity.getApplicationContext().getSystemService("wifi");
                    IpFormatter.format(wf.getDhcpInfo().gateway);
                    // The DHCP int address becomes the dotted IP that DeviceListActivity shows in
                    // the own-device row.
                    String ip = IpFormatter.format(wf.getDhcpInfo().ipAddress);
                    IpFormatter.format(wf.getDhcpInfo().netmask);
                    IpFormatter.format(wf.getDhcpInfo().serverAddress);
                    DhcpInfo dh = wf.getDhcpInfo();
                    WifiInfo wi = wf.getConnectionInfo();
                    String ssid = wf.getConnectionInfo().getSSID();
                    ssid.replaceAll("^\"|\"$", "");
                    String.valueOf(dh.leaseDuration);
                    if ((wi != null) && (wi.getSSID() != null) && wi.getSSID() != "") {
                        wi.getSSID();
                    }
                    connectionInfo.putString("myIp", ip);

                    // MAC of wlan0; placeholder when the interface is missing or cannot be read
                    String macAddress = "02:00:00:00:00:00";
                    try {
                        // Only the interface named wlan0, in any case, is used. With no such
                        // interface the placeholder stays; with no hardware address the MAC
                        // becomes an empty string.
                        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                            if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                                continue;
                            }
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                macAddress = "";
                                break;
                            }
                            StringBuilder builder = new StringBuilder();
                            for (byte part : hardwareAddress) {
                                // Bytes 0x0A and 0xBC give "0A:BC:". For a byte argument, %02X
                                // prints negative values as their unsigned two-digit form.
                                builder.append(String.format("%02X:", part));
                            }
                            // Guards an empty address array, which would leave nothing to trim.
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            macAddress = builder.toString();
                            break;
                        }
                    } catch (Exception e) {
                        // keeps the placeholder address
                    }
                    activity.connectionBundle.putString("myMac", macAddress);

                    // connectionBundle was assigned a new bundle above, so the extra is always
                    // attached.
                    if (activity.connectionBundle != null) {
                        intent.putExtra("connectionInfo", activity.connectionBundle);
                    }
                    // Started from the activity context, so no new-task flag is needed.
                    activity.startActivity(intent);
                }



        }
    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface ScanListener {
    }

}
