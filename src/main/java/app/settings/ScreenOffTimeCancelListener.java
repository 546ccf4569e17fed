/*
 * Cancel-button handler for the screen-off time dialog; its click writes no setting, so
 * "TIME_SCREEN_OFF" keeps its stored value.
 */
package app.settings;

import android.content.DialogInterface;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.WifiAutoActivity;

public class ScreenOffTimeCancelListener implements DialogInterface.OnClickListener {
    public ScreenOffTimeCancelListener(WifiAutoActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
