/*
 * Supplies a dismiss callback whose constructor ignores the splash listener it is given and whose
 * completion hook does nothing.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;

public class NoOpReadyListener implements MyApplication.DismissCallback {
    public NoOpReadyListener(SplashListener splashListener) {
    }

    @Override
    public void onComplete() {
    }
}
