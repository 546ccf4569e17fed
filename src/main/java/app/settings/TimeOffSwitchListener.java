/*
 * Persists a settings switch as the boolean "TIME_OFF" in the activity's shared preferences each
 * time the switch changes.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.WifiAutoActivity;

public class TimeOffSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final WifiAutoActivity activity;

    public TimeOffSwitchListener(WifiAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A fresh editor is taken from the activity's settings on each change, so no editor is
        // kept between calls.
        SharedPreferences.Editor editor = activity.settings.preferences.edit();
        editor.putBoolean("TIME_OFF", isChecked);
        editor.apply();
    }
}
