/*
 * Covers the Wi-Fi Auto settings screen and XService, which turns Wi-Fi on or off in response to
 * broadcasts. Settings pass through the app's SharedPreferences: the screen writes keys such as
 * IS_ON, TIME_OFF and TIME_SCREEN_OFF, and the service and receiver read them when a broadcast
 * arrives. The helpers send a broadcast and idle the main looper so handling finishes before
 * wm.isWifiEnabled is checked; wifi() sends a list of actions and then asserts only the final
 * state. Service tests build and start XService first so its handling is in place before any
 * broadcast.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.services;

import static android.content.DialogInterface.*;
import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.*;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.*;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WifiAutoTest {
    Application app;
    WifiManager wm;
    SharedPreferences p;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wm = (WifiManager) app.getSystemService("wifi");
        // The same preferences object the app uses, so values committed here are seen by the
        // screen and the service.
        p = MyApplication.instance.prefs.preferences;
    }

    void put(String key, boolean on) {
        // commit writes synchronously, so the next broadcast already sees the new flag.
        p.edit().putBoolean(key, on).commit();
    }

    void is(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void send(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery on the main looper; idle runs it and any work due
        // now.
        idle();
    }

    void wifi(boolean on, String... actions) {
        for (String a : actions) {
            send(a);
        }
        assertEquals(on, wm.isWifiEnabled());
    }

    void click(Dialog d, int button) {
        ((AlertDialog) d).getButton(button).performClick();
        idle();
    }

    NumberPicker minutes(WifiAutoActivity a) {
        a.screenOffText.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Minute", shadowOf(d).getTitle().toString());
        // The minute picker is the first child of the dialog's custom view.
        return (NumberPicker) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
    }

    String pick(TextView v, int h, int m) {
        v.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(h, m);
        click(ShadowDialog.getLatestDialog(), BUTTON_POSITIVE);
        return v.getText().toString();
    }

    WifiAutoActivity open() {
        return Robolectric.buildActivity(WifiAutoActivity.class).setup().get();
    }

    // Home's tile opens Wi-Fi Auto with first-run defaults; its switch starts/stops XService, saving IS_ON.
    @Test
    public void homeTileOpensScreenAndSwitchDrivesService() {
        // MainActivity reads DHCP values as it is built; the tile test has to pass even when they
        // are all zero.
        shadowOf(wm).setDhcpInfo(new DhcpInfo()); // a device gives an empty one
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rl_wifi_auto).performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        is(WifiAutoActivity.class, next);
        WifiAutoActivity a = Robolectric.buildActivity(WifiAutoActivity.class, next).setup().get();
        // With no saved settings the screen shows defaults of 23:00, 06:00 and 10 minutes.
        assertEquals("Everyday at 23:00", a.timeOffText.getText().toString());
        assertEquals("Everyday at 06:00", a.timeOnText.getText().toString());
        assertEquals("Screen off in 10 minutes", a.screenOffText.getText().toString());
        // The first click turns the switch on, saving IS_ON true and starting XService; the second
        // reverses both.
        a.serviceSwitch.performClick();
        assertTrue(p.getBoolean("IS_ON", false));
        is(XService.class, shadowOf(app).getNextStartedService());
        a.serviceSwitch.performClick();
        assertFalse(p.getBoolean("IS_ON", true));
        is(XService.class, shadowOf(app).getNextStoppedService());
    }

    // The seven check boxes save their flags at once and are restored on reopening.
    @Test
    public void checkBoxesSaveAndRestore() {
        // ids and keys pair up by index.
        int[] ids = {R.id.cbAtTimeOff, R.id.cbAtTimeOn, R.id.cbConnectCharger, R.id.cbDisconnectCharger,
                R.id.cbNotConnectedNetwork, R.id.cbScreenOff, R.id.cbScreenOn};
        String[] keys = {"TIME_OFF", "TIME_ON", "CHARGER", "DISCONNECT_CHARGER", "NETWORK", "SCREEN_OFF", "SCREEN_ON"};
        WifiAutoActivity a = open();
        for (int i = 0; i < 7; i++) {
            a.findViewById(ids[i]).performClick();
            assertTrue(keys[i], p.getBoolean(keys[i], false));
        }
        // Unchecking the seventh box clears SCREEN_ON, so on reopening only the first six (i < 6)
        // are checked.
        a.findViewById(R.id.cbScreenOn).performClick();
        assertFalse(p.getBoolean("SCREEN_ON", true));
        WifiAutoActivity b = open();
        for (int i = 0; i < 7; i++) {
            assertEquals(keys[i], i < 6, ((CheckBox) b.findViewById(ids[i])).isChecked());
        }
    }

    // The minutes dialog saves on OK only; the time pickers save and show "Everyday at HH:MM".
    @Test
    public void pickersSaveAndRelabel() {
        WifiAutoActivity a = open();
        NumberPicker np = minutes(a);
        // Checks range 1 to 60 and a starting value of 10 in one string.
        assertEquals("1-60 10", np.getMinValue() + "-" + np.getMaxValue() + " " + np.getValue());
        np.setValue(25);
        click(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_NEGATIVE);
        // The default passed is 0, so reading 10 shows the earlier value was already stored and
        // Cancel did not overwrite it with 25.
        assertEquals(10, p.getInt("TIME_SCREEN_OFF", 0));
        minutes(a).setValue(25);
        click(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_POSITIVE);
        assertEquals(25, p.getInt("TIME_SCREEN_OFF", 0));
        assertEquals("Screen off in 25 minutes", a.screenOffText.getText().toString());

        assertEquals("Everyday at 07:05", pick(a.timeOffText, 7, 5));
        // Compares total minutes, e.g. 7 x 60 + 5 = 425.
        assertEquals(7 * 60 + 5, p.getInt("HOUR_OFF", 0) * 60 + p.getInt("MINUTE_OFF", 0));
        assertEquals("Everyday at 12:30", pick(a.timeOnText, 12, 30));
        assertEquals(12 * 60 + 30, p.getInt("HOUR_ON", 0) * 60 + p.getInt("MINUTE_ON", 0));
    }

    // XService shows its notification; screen/charger broadcasts switch Wi-Fi only with their flag set.
    @Test
    public void screenAndChargerRules() {
        // startCommand(0, 1) passes flags 0 and start id 1.
        XService s = Robolectric.buildService(XService.class).create().startCommand(0, 1).get();
        assertEquals(234345, shadowOf(s).getLastForegroundNotificationId());
        assertEquals("is running", shadowOf(s).getLastForegroundNotification().extras.getString("android.text"));
        wm.setWifiEnabled(true);
        // Makes a screen-off countdown last one minute.
        p.edit().putInt("TIME_SCREEN_OFF", 1).commit();
        // With no flags set, neither broadcast changes Wi-Fi.
        wifi(true, ACTION_SCREEN_OFF, ACTION_POWER_DISCONNECTED);
        put("SCREEN_OFF", true);
        send(ACTION_SCREEN_OFF);
        send(ACTION_SCREEN_ON); // cancels the countdown even with SCREEN_ON unset
        // The screen-on broadcast came before the one-minute countdown ran out, so moving two
        // minutes ahead must leave Wi-Fi on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        wifi(true);
        p.edit().putInt("TIME_SCREEN_OFF", 0).commit();
        // A zero-minute delay turns Wi-Fi off within the same idle; screen-on and power-connected,
        // their flags unset, do not turn it back on.
        wifi(false, ACTION_SCREEN_OFF, ACTION_SCREEN_ON, ACTION_POWER_CONNECTED);
        put("SCREEN_ON", true);
        wifi(true, ACTION_SCREEN_ON);
        put("DISCONNECT_CHARGER", true);
        // Each flag set from here enables exactly one rule: disconnecting power turns Wi-Fi off,
        // connecting turns it on.
        wifi(false, ACTION_POWER_DISCONNECTED);
        put("CHARGER", true);
        wifi(true, ACTION_POWER_CONNECTED);
    }

    // TIME_TICK: off/on times per their flags; NETWORK turns Wi-Fi off on the 2nd unconnected tick.
    @Test
    public void clockAndNetworkTicks() {
        Robolectric.buildService(XService.class).create().startCommand(0, 1);
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR_OF_DAY), m = now.get(Calendar.MINUTE);
        // Both times are set to the current minute so a tick now matches whichever rule is
        // enabled.
        p.edit().putInt("HOUR_OFF", h).putInt("MINUTE_OFF", m).putInt("HOUR_ON", h).putInt("MINUTE_ON", m).commit();
        wm.setWifiEnabled(true);
        // A matching time with neither flag set leaves Wi-Fi alone.
        wifi(true, ACTION_TIME_TICK);
        put("TIME_OFF", true);
        wifi(false, ACTION_TIME_TICK);
        put("TIME_OFF", false);
        put("TIME_ON", true);
        wifi(true, ACTION_TIME_TICK);
        put("TIME_ON", false);
        wifi(true, ACTION_TIME_TICK, ACTION_TIME_TICK);
        put("NETWORK", true);
        // NETWORK set and no connected network: the first tick leaves Wi-Fi on, the second turns
        // it off.
        wifi(true, ACTION_TIME_TICK);
        wifi(false, ACTION_TIME_TICK);
        wm.setWifiEnabled(true);
        // Type 1 is TYPE_WIFI; reporting it connected stops NETWORK from turning Wi-Fi off.
        shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setNetworkInfo(1,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true));
        wifi(true, ACTION_TIME_TICK, ACTION_TIME_TICK);
    }

    // XService's destroy sends the restart broadcast; restart/boot start or stop it from IS_ON.
    @Test
    public void receiverFollowsIsOn() {
        put("IS_ON", true);
        // Destroying the service sends the restart broadcast; idle delivers it, and with IS_ON
        // true the receiver starts XService again.
        Robolectric.buildService(XService.class).create().startCommand(0, 1).destroy();
        idle();
        assertEquals("freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.manager.restartservice",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        is(XService.class, shadowOf(app).getNextStartedService());
        put("IS_ON", false);
        // With IS_ON false the boot broadcast stops the service instead.
        send(ACTION_BOOT_COMPLETED);
        is(XService.class, shadowOf(app).getNextStoppedService());
    }
}
