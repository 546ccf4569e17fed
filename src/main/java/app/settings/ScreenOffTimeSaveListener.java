/*
 * Save-button handler for the screen-off time dialog: it reads the number picker's current value,
 * stores it as the int "TIME_SCREEN_OFF" in the activity's preferences, then rewrites the
 * activity's label to match.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.WifiAutoActivity;
import preferences.AppPreferences;

public class ScreenOffTimeSaveListener implements DialogInterface.OnClickListener {
    public final WifiAutoActivity activity;
    /**
     * The picker is read when the button is clicked, not when it changes.
     */
    public final NumberPicker picker;

    public ScreenOffTimeSaveListener(WifiAutoActivity activity, NumberPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPreferences settings = activity.settings;
        int value = picker.getValue();
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putInt("TIME_SCREEN_OFF", value);
        editor.apply();
        // The label calls getValue() again rather than reusing value; a picker at 15 shows "Screen
        // off in 15 minutes".
        activity.screenOffText.setText("Screen off in " + picker.getValue() + " minutes");
    }
}
