/*
 * Implements DismissCallback with an empty onComplete, so finishing or skipping an ad triggers no
 * follow-up.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect;

public class NoOpDismissCallback implements MyApplication.DismissCallback {
    public NoOpDismissCallback(MyApplication.AppOpenAdManager manager) {
    }

    @Override
    public void onComplete() {
        // Do nothing
    }
}
