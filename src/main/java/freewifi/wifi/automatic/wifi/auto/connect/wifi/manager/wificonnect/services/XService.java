/*
 * Runs as a foreground service that switches Wi-Fi on or off by rules read from shared
 * preferences. onStartCommand registers one receiver for screen, charger and minute-tick
 * broadcasts and posts a persistent notification. That receiver checks flags such as SCREEN_OFF,
 * CHARGER, TIME_ON and NETWORK and then calls turnWifiOff or turnWifiOn. The screenOffTimer field
 * is shared between branches, so screen-on and charger events can cancel a countdown started on
 * screen off. onDestroy unregisters the receiver and sends a restart broadcast to
 * ServiceBroadCastReceiver.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.services;

import a0.j_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.MyApplication;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.MainActivity;

import java.sql.Time;

import preferences.AppPreferences;

public class XService extends Service {
    public j_2 notificationBuilder;
    public AppPreferences prefs;
    public IntentFilter intentFilter = null;
    public final String tag = "XService";
    public String channelId = "wifimanager_xservice_wifi_channel";
    /**
     * Holds the countdown started on screen off. It is null until the first such event and
     * afterwards keeps the most recent timer, even one that has finished or been cancelled.
     */
    public CountDownTimer screenOffTimer = null;
    /**
     * Set when a TIME_TICK finds Wi-Fi enabled but not connected. The next tick that again finds
     * this turns Wi-Fi off and clears the flag, while ticks that return earlier leave it set.
     */
    public boolean disabledByNetwork = false;
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(XService.this.tag, "#BroadcastReceiver: " + action);
            // Only the SCREEN_ON and CHARGER branches fall out of this if chain to the turnWifiOn
            // call at the end. Every other path returns first.
            if (action.equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
                CountDownTimer countDownTimer = XService.this.screenOffTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The pending countdown is cancelled whether or not SCREEN_ON is set. Only turning
                // Wi-Fi back on depends on that flag.
                if (!XService.this.prefs.preferences.getBoolean("SCREEN_ON", false)) {
                    return;
                }
            } else if (action.equalsIgnoreCase("android.intent.action.SCREEN_OFF") && XService.this.prefs.preferences.getBoolean("SCREEN_OFF", false)) {
                XService xService = XService.this;
                // The delay is TIME_SCREEN_OFF minutes, with a tick each second. For example, 5
                // gives 5 * 60000 = 300000 ms. With the default 0 the countdown finishes at once
                // and Wi-Fi goes off straight away.
                xService.screenOffTimer = new CountDownTimer((long) (xService.prefs.preferences.getInt("TIME_SCREEN_OFF", 0) * 60000), 1000) {
                    @Override // android.os.CountDownTimer
                    public void onFinish() {
                        Log.d(XService.this.tag, "Finished");
                        XService.this.turnWifiOff();
                    }

                    @Override // android.os.CountDownTimer
                    public void onTick(long millisUntilFinished) {
                        Log.d(XService.this.tag, "Remain: " + millisUntilFinished);
                    }
                };
                XService.this.screenOffTimer.start();
                return;
            } else if (action.equalsIgnoreCase("android.intent.action.ACTION_POWER_CONNECTED") && XService.this.prefs.preferences.getBoolean("CHARGER", false)) {
                CountDownTimer countDownTimer2 = XService.this.screenOffTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
            } else if (action.equalsIgnoreCase("android.intent.action.ACTION_POWER_DISCONNECTED") && XService.this.prefs.preferences.getBoolean("DISCONNECT_CHARGER", false)) {
                CountDownTimer countDownTimer3 = XService.this.screenOffTimer;
                if (countDownTimer3 != null) {
                    countDownTimer3.cancel();
                }
                XService.this.turnWifiOff();
                return;
            } else if (action.equalsIgnoreCase("android.intent.action.TIME_TICK")) {
                boolean timeOffEnabled = XService.this.prefs.preferences.getBoolean("TIME_OFF", false);
                boolean timeOnEnabled = XService.this.prefs.preferences.getBoolean("TIME_ON", false);
                boolean networkCheckEnabled = XService.this.prefs.preferences.getBoolean("NETWORK", false);
                if (timeOffEnabled || timeOnEnabled) {
                    int hourOff = XService.this.prefs.preferences.getInt("HOUR_OFF", 0);
                    int minuteOff = XService.this.prefs.preferences.getInt("MINUTE_OFF", 0);
                    int hourOn = XService.this.prefs.preferences.getInt("HOUR_ON", 0);
                    int minuteOn = XService.this.prefs.preferences.getInt("MINUTE_ON", 0);
                    // The hour and minute are read in the device's local time zone from the
                    // current moment.
                    Time time = new Time(System.currentTimeMillis());
                    int hours = time.getHours();
                    int minutes = time.getMinutes();
                    Log.d(XService.this.tag, "Current time, hour: " + hours + " minute: " + minutes);
                    // For example, HOUR_OFF 23 with MINUTE_OFF 30 matches only on the 23:30 tick.
                    // If both schedules name the same minute, Wi-Fi is turned off and then on
                    // again.
                    if (hourOff == hours && minuteOff == minutes && timeOffEnabled) {
                        XService.this.turnWifiOff();
                    }
                    if (hourOn == hours && minuteOn == minutes && timeOnEnabled) {
                        XService.this.turnWifiOn();
                    }
                }
                // The network check stops here if NETWORK is off, if Wi-Fi is disabled, or if the
                // Wi-Fi network (type 1) is connected.
                if (!networkCheckEnabled || !((WifiManager) MyApplication.instance.getApplicationContext().getSystemService("wifi")).isWifiEnabled() || ((ConnectivityManager) MyApplication.instance.getApplicationContext().getSystemService("connectivity")).getNetworkInfo(1).isConnected()) {
                    return;
                }
                // Wi-Fi is on but not connected: turn it off on the second such tick in a row
                XService xService2 = XService.this;
                if (xService2.disabledByNetwork) {
                    xService2.turnWifiOff();
                    XService.this.disabledByNetwork = false;
                    return;
                }
                xService2.disabledByNetwork = true;
                return;
            } else {
                return;
            }
            XService.this.turnWifiOn();
        }
    };

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Uses the application context's WifiManager and ignores the result of setWifiEnabled.
     */
    public void turnWifiOff() {
        Log.d(this.tag, "Turn off WIFI");
        ((WifiManager) MyApplication.instance.getApplicationContext().getSystemService("wifi")).setWifiEnabled(false);
    }

    public void turnWifiOn() {
        Log.d(this.tag, "Turn on WIFI");
        ((WifiManager) MyApplication.instance.getApplicationContext().getSystemService("wifi")).setWifiEnabled(true);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Preferences come from the application instance, which must already be set when the
        // service is created, because the receiver reads them on every broadcast.
        this.prefs = MyApplication.instance.prefs;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The filter is built only on the first start and reused by later start requests.
        if (this.intentFilter == null) {
            this.intentFilter = new IntentFilter("freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.manager.service.intent");
        }
        this.intentFilter.addAction("android.intent.action.SCREEN_OFF");
        this.intentFilter.addAction("android.intent.action.SCREEN_ON");
        this.intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        this.intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        this.intentFilter.addAction("android.intent.action.TIME_TICK");
        // Screen and time-tick broadcasts reach only receivers registered in code, which is why
        // the receiver is registered at runtime here.
        registerReceiver(this.screenReceiver, this.intentFilter);
        createNotification();
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and repeats the registration and notification.
        return START_STICKY;
    }

    @Override // android.app.Service
    public void onDestroy() {
        // The restart intent is explicit, addressed to ServiceBroadCastReceiver, which checks
        // IS_ON to decide whether to acquire or release the wake lock.
        unregisterReceiver(this.screenReceiver);
        Intent intent = new Intent();
        intent.setAction("freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.manager.restartservice");
        intent.setClass(this, ServiceBroadCastReceiver.class);
        sendBroadcast(intent);
        super.onDestroy();
    }

    public void createNotification() {
        Log.d(this.tag, "#createNotification");
        // Notification channels exist only from API 26, so older devices skip creating one and use
        // the channel id alone.
        if (Build.VERSION.SDK_INT >= 26) {
            String name = getString(R.string.app_name);
            String description = getString(R.string.app_description);
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, name, 3);
            notificationChannel.setDescription(description);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        j_2 builder = new j_2(this, this.channelId);
        builder.d(getString(R.string.app_name));
        builder.c("is running");
        builder.e(2, true);
        builder.e(16, false);
        builder.e(8, true);
        builder.o.icon = R.mipmap.ic_launcher;
        this.notificationBuilder = builder;
        builder.g = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, MainActivity.class), 134217728);
        // A fixed notification id keeps the service in the foreground under this notification, and
        // a later call with the same id replaces it.
        startForeground(234345, this.notificationBuilder.a());
    }
}
