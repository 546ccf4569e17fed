/*
 * Carries the DeviceScanActivity that ScanResultReceiver reaches through a cast, since
 * ScanListener declares no methods.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

public class ScanActivityListener implements ScanResultReceiver.ScanListener {
    public DeviceScanActivity activity;

    public ScanActivityListener(DeviceScanActivity scanActivity) {
        this.activity = scanActivity;
    }
}
