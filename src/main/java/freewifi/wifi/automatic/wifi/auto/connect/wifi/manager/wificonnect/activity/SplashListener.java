package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import m5.j_2;

/**
 * Keeps a reference to the SplashActivity that registered it.
 */
public class SplashListener implements j_2 {

    public final SplashActivity activity;

    public SplashListener(SplashActivity activity) {
        this.activity = activity;
    }



}
