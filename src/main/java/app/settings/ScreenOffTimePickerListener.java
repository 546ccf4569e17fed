/*
 * Value-change handler for the screen-off minutes picker; it stores nothing, and
 * ScreenOffTimeSaveListener reads the picker value directly instead.
 */
package app.settings;

import android.widget.NumberPicker;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.WifiAutoActivity;

public class ScreenOffTimePickerListener implements NumberPicker.OnValueChangeListener {
    public ScreenOffTimePickerListener(WifiAutoActivity activity) {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }
}
