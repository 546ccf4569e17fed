/*
 * Settings screen for the automatic Wi-Fi rules, backed by the SharedPreferences inside
 * MyApplication.instance.prefs. onCreate restores seven checkboxes, the service switch and three
 * summary texts from stored keys, then attaches per-control listener classes that each receive
 * this activity. Taps on the three texts come back to onClick. It opens a 24-hour time picker for
 * the off or on time, which saves the HOUR and MINUTE keys and refreshes the text, or a 1 to 60
 * minute picker dialog whose save and cancel steps live in separate listener classes. Times are
 * shown zero-padded, for example Everyday at 07:05.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertController;

import ads.AdHelper;
import ads.BackPressHandler;

import e.h_2;

import app.settings.ChargerPowerSwitchListener;
import app.settings.ChargerSwitchListener;
import app.settings.DisconnectChargerSwitchListener;
import app.settings.NetworkSwitchListener;
import app.settings.ScreenOffSwitchListener;
import app.settings.ScreenOffTimeCancelListener;
import app.settings.ScreenOffTimePickerListener;
import app.settings.ScreenOffTimeSaveListener;
import app.settings.ScreenOnSwitchListener;
import app.settings.TimeOffSwitchListener;
import app.settings.TimeOnSwitchListener;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import preferences.AppPreferences;
import util.ClickHelper;

public class WifiAutoActivity extends h_2 implements View.OnClickListener {
    /**
     * Each checkbox mirrors one boolean key: SCREEN_OFF, TIME_OFF, NETWORK, DISCONNECT_CHARGER,
     * SCREEN_ON, TIME_ON and CHARGER, all defaulting to false.
     */
    public CheckBox timeOffCheckBox, timeOnCheckBox, chargerCheckBox, disconnectChargerCheckBox, networkCheckBox, screenOffCheckBox, screenOnCheckBox;
    /**
     * Reflects the IS_ON key, which defaults to false.
     */
    public Switch serviceSwitch;
    public TextView screenOffText, timeOffText, timeOnText;
    /**
     * Assigned in onCreate before any read; its preferences field is the store that every handler
     * in this class edits.
     */
    public AppPreferences settings;

    /**
     * Back, whether from the key or the back icon, runs the shared handler and closes this screen.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; only the three summary texts lead anywhere, and any
        // other id returns without a dialog.
        int id = view.getId();
        TimePickerDialog timePickerDialog;
        // The off-time picker opens in 24-hour mode at the stored HOUR_OFF and MINUTE_OFF, which
        // is 00:00 when unset.
        if (id == this.timeOffText.getId()) {
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    // Hour and minute are saved by two separate edits, each applied
                    // asynchronously, whereas the on-time handler below writes both in one edit.
                    SharedPreferences.Editor editor = WifiAutoActivity.this.settings.preferences.edit();
                    editor.putInt("HOUR_OFF", hourOfDay);
                    editor.apply();
                    editor = WifiAutoActivity.this.settings.preferences.edit();
                    editor.putInt("MINUTE_OFF", minute);
                    editor.apply();
                    // Values under 10 get a leading zero: hour 7 and minute 5 become 07 and 05,
                    // shown as Everyday at 07:05.
                    String hour = new StringBuilder().append(hourOfDay < 10 ? "0" : "").append(hourOfDay).toString();
                    String minute2 = new StringBuilder().append(minute >= 10 ? "" : "0").append(minute).toString();
                    WifiAutoActivity.this.timeOffText.setText(String.format("Everyday at %s:%s", new Object[]{hour, minute2}));
                }
            }, this.settings.preferences.getInt("HOUR_OFF", 0), this.settings.preferences.getInt("MINUTE_OFF", 0), true);
        } else if (id == this.timeOnText.getId()) {
            // Works like the off picker but reads and writes HOUR_ON and MINUTE_ON.
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    SharedPreferences.Editor editor = WifiAutoActivity.this.settings.preferences.edit();
                    editor.putInt("HOUR_ON", hourOfDay);
                    editor.putInt("MINUTE_ON", minute);
                    editor.apply();
                    String hour = new StringBuilder().append(hourOfDay < 10 ? "0" : "").append(hourOfDay).toString();
                    String minute2 = new StringBuilder().append(minute < 10 ? "0" : "").append(minute).toString();
                    WifiAutoActivity.this.timeOnText.setText(String.format("Everyday at %s:%s", new Object[]{hour, minute2}));
                }
            }, this.settings.preferences.getInt("HOUR_ON", 0), this.settings.preferences.getInt("MINUTE_ON", 0), true);
        } else if (id != this.screenOffText.getId()) {
            return;
        } else {
            // -2 is WRAP_CONTENT and rule 13 is CENTER_IN_PARENT, so the picker sits centred in
            // its container, which is MATCH_PARENT (-1) wide.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams2.addRule(13);
            NumberPicker numberPicker = new NumberPicker(this);
            numberPicker.setLayoutParams(layoutParams2);
            // The picker allows 1 to 60 minutes, but TIME_SCREEN_OFF defaults to 0 when unset,
            // which is below that minimum.
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(60);
            numberPicker.setValue(this.settings.preferences.getInt("TIME_SCREEN_OFF", 0));
            numberPicker.setOnValueChangedListener(new ScreenOffTimePickerListener(this));
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            relativeLayout.addView(numberPicker);
            // The dialog is set up by assigning the builder's fields directly; the save listener
            // gets the picker itself, while the cancel listener gets only this activity.
            androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(this);
            AlertController.b_2 alertController = dialogBuilder.a;
            alertController.j = false;
            alertController.d = "Choose Minute";
            alertController.n = relativeLayout;
            ScreenOffTimeCancelListener screenOffTimeCancelListener = new ScreenOffTimeCancelListener(this);
            alertController.h = "CANCEL";
            alertController.i = screenOffTimeCancelListener;
            ScreenOffTimeSaveListener screenOffTimeSaveListener = new ScreenOffTimeSaveListener(this, numberPicker);
            alertController.f = "OK";
            alertController.g = screenOffTimeSaveListener;
            // This branch shows its own dialog and returns, so it skips the shared
            // timePickerDialog.show().
            dialogBuilder.a().show();
            return;
        }
        timePickerDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_auto);
        AdHelper.loadBanner( this , (RelativeLayout) findViewById(R.id.rl_banner));
        timeOffCheckBox = (CheckBox) findViewById(R.id.cbAtTimeOff);
        timeOnCheckBox = (CheckBox) findViewById(R.id.cbAtTimeOn);
        chargerCheckBox = (CheckBox) findViewById(R.id.cbConnectCharger);
        disconnectChargerCheckBox = (CheckBox) findViewById(R.id.cbDisconnectCharger);
        networkCheckBox = (CheckBox) findViewById(R.id.cbNotConnectedNetwork);
        screenOffCheckBox = (CheckBox) findViewById(R.id.cbScreenOff);
        screenOnCheckBox = (CheckBox) findViewById(R.id.cbScreenOn);
        serviceSwitch = (Switch) findViewById(R.id.switchService);
        screenOffText = (TextView) findViewById(R.id.tvScreenOff);
        timeOffText = (TextView) findViewById(R.id.tvTimeOff);
        timeOnText = (TextView) findViewById(R.id.tvTimeOn);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WifiAutoActivity.this.onBackPressed();
            }
        });
        // settings has to be assigned before the reads below and before any listener or onClick
        // touches its preferences.
        this.settings = MyApplication.instance.prefs;
        // The checkboxes are restored before their listeners are attached, so setChecked here
        // fires none of them and nothing is written back.
        this.screenOffCheckBox.setChecked(this.settings.preferences.getBoolean("SCREEN_OFF", false));
        this.timeOffCheckBox.setChecked(this.settings.preferences.getBoolean("TIME_OFF", false));
        this.networkCheckBox.setChecked(this.settings.preferences.getBoolean("NETWORK", false));
        this.disconnectChargerCheckBox.setChecked(this.settings.preferences.getBoolean("DISCONNECT_CHARGER", false));
        this.screenOnCheckBox.setChecked(this.settings.preferences.getBoolean("SCREEN_ON", false));
        this.timeOnCheckBox.setChecked(this.settings.preferences.getBoolean("TIME_ON", false));
        this.chargerCheckBox.setChecked(this.settings.preferences.getBoolean("CHARGER", false));
        // The three texts are bound to this activity, whose onClick opens the matching picker.
        ClickHelper.setOnClick(this.timeOffText, this);
        ClickHelper.setOnClick(this.timeOnText, this);
        ClickHelper.setOnClick(this.screenOffText, this);
        TextView textView = this.screenOffText;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Screen off in ");
        // Shows the stored minutes, so an unset value reads Screen off in 0 minutes.
        stringBuilder.append(this.settings.preferences.getInt("TIME_SCREEN_OFF", 0));
        stringBuilder.append(" minutes");
        textView.setText(stringBuilder.toString());
        this.screenOffCheckBox.setOnCheckedChangeListener(new ScreenOffSwitchListener(this));
        this.timeOffCheckBox.setOnCheckedChangeListener(new TimeOffSwitchListener(this));
        this.networkCheckBox.setOnCheckedChangeListener(new NetworkSwitchListener(this));
        this.screenOnCheckBox.setOnCheckedChangeListener(new ScreenOnSwitchListener(this));
        this.timeOnCheckBox.setOnCheckedChangeListener(new TimeOnSwitchListener(this));
        this.disconnectChargerCheckBox.setOnCheckedChangeListener(new DisconnectChargerSwitchListener(this));
        this.chargerCheckBox.setOnCheckedChangeListener(new ChargerSwitchListener(this));
        // Unlike the checkboxes, the switch gets its listener before its stored IS_ON state is
        // applied, so restoring true fires ChargerPowerSwitchListener whenever the switch starts
        // unchecked.
        this.serviceSwitch.setOnCheckedChangeListener(new ChargerPowerSwitchListener(this));
        this.serviceSwitch.setChecked(this.settings.preferences.getBoolean("IS_ON", false));
        // Both times are formatted the same way as in the picker handlers, so unset keys show
        // Everyday at 00:00.
        int hourOfDay = this.settings.preferences.getInt("HOUR_OFF", 0);
        int minute = this.settings.preferences.getInt("MINUTE_OFF", 0);
        String hour = new StringBuilder().append(hourOfDay < 10 ? "0" : "").append(hourOfDay).toString();
        String minute2 = new StringBuilder().append(minute < 10 ? "0" : "").append(minute).toString();
        this.timeOffText.setText(String.format("Everyday at %s:%s", new Object[]{hour, minute2}));
        hourOfDay = this.settings.preferences.getInt("HOUR_ON", 0);
        minute = this.settings.preferences.getInt("MINUTE_ON", 0);
        hour = new StringBuilder().append(hourOfDay < 10 ? "0" : "").append(hourOfDay).toString();
        minute2 = new StringBuilder().append(minute >= 10 ? "" : "0").append(minute).toString();
        this.timeOnText.setText(String.format("Everyday at %s:%s", new Object[]{hour, minute2}));
    }
}
