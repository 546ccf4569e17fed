/*
 * Shows the current Wi-Fi connection's IP, gateway and SSID. It switches between the connection
 * view and the no-Wi-Fi view, and starts a device scan. While the screen is resumed,
 * connectivityReceiver is registered with the system and stateReceiver for the local
 * "wifi_state_changed" action. onPause undoes both, so the two methods must stay paired.
 * Registering stateReceiver edits LocalBroadcastHelper's receivers and actions maps directly under
 * a lock on the receivers map. startScan attaches a ScanResultReceiver whose listener points back
 * here, so that receiver can drive progressView and resetProgress.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import ads.InterstitialAdHelper;
import ads.NativeAdHelper;

import base.BaseActivity;

import broadcast.LocalBroadcastHelper;

import common.WifiStateReceiver;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import iputil.IpFormatter;

import java.util.ArrayList;

import solrelia.ConnectivityReceiver;

import common.NetworkStateUtils;

/**
 * Shows this device's IP, SSID and gateway. startScan runs SolreLiaService, and ScanResultReceiver
 * opens DeviceListActivity when results arrive.
 */
public class DeviceScanActivity extends BaseActivity {

    /**
     * Receives this activity; it is listed in LocalBroadcastHelper only between onResume and
     * onPause.
     */
    public BroadcastReceiver stateReceiver = new WifiStateReceiver(this);

    public TextView ipText;
    public TextView maskText;
    public TextView ssidText;
    public DonutProgress progressView;
    /**
     * Replaced on every startScan call. The earlier receiver keeps its own listener.
     */
    public ScanResultReceiver scanReceiver;
    /**
     * Filled by ScanResultReceiver with "myIp" and "myMac" just before it opens the device list.
     */
    public Bundle connectionBundle;
    public RelativeLayout adContainer;
    public LinearLayout wifiInfoLayout;
    public LinearLayout noWifiLayout;
    /**
     * Registered for CONNECTIVITY_ACTION in onResume and unregistered in onPause.
     */
    public ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();




    /**
     * When connected, the progress ring and info layout are shown. Otherwise the ring is hidden
     * and the info layout becomes INVISIBLE, so it keeps its space, while the no-Wi-Fi image
     * appears.
     */
    public void updateWifiViews() {
        if (NetworkStateUtils.isWifiConnected(this)) {
            noWifiLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            wifiInfoLayout.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.linWifiInfo).setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void onBackPressed() {
        InterstitialAdHelper.show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_user_activity_main);

        adContainer = findViewById(R.id.rl_native);
        ImageView iv_space = findViewById(R.id.iv_space);
        NativeAdHelper.load(this, adContainer, iv_space, 2);

        ipText = (TextView) findViewById(R.id.ip);
        maskText = (TextView) findViewById(R.id.mask);
        ssidText = (TextView) findViewById(R.id.ssid);

        progressView = (DonutProgress) findViewById(R.id.donut_strat);
        wifiInfoLayout = findViewById(R.id.linWifiInfo);
        noWifiLayout = findViewById(R.id.img_no_wifi);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        {
            // The ring starts at 0 and hidden; updateWifiViews at the end may make it visible
            // again when Wi-Fi is connected.
            resetProgress();

            WifiManager wf = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

            // DhcpInfo holds addresses as ints, and IpFormatter turns them into the dotted strings
            // shown below.
            int gatewayAddr = wifiManager.getDhcpInfo().gateway;
            int ipAddr = wifiManager.getDhcpInfo().ipAddress;

            String gateway = IpFormatter.format(gatewayAddr);
            String ips = IpFormatter.format(ipAddr);
            IpFormatter.format(wf.getDhcpInfo().netmask);
            IpFormatter.format(wf.getDhcpInfo().serverAddress);

            DhcpInfo dh = wf.getDhcpInfo();

            WifiInfo wi = wf.getConnectionInfo();
            // Strips one leading and one trailing double quote, since getSSID returns names in
            // quotes; "\"Home\"" becomes Home.
            String ssid = wf.getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");

            String.valueOf(dh.leaseDuration);

            // ssidx takes the value of wi.getSSID() whenever it is non-null, quotes included; the
            // stripped ssid is only the fallback.
            String ssidx = "";
            if ((wi != null) && (wi.getSSID() != null) && wi.getSSID() != "") {
                ssidx = wi.getSSID();
            } else {
                ssidx = ssid;
            }

            ipText.setText(": " + ips);
            ssidText.setText(": " + ssidx);
            // The mask row shows the gateway address, not the netmask.
            maskText.setText(": " + gateway);

            new Thread(new Runnable() {
                public void run() {
                    try {
                        wifiInfoLayout.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // Runs last in onCreate, so its visibility choice overrides the hidden state set by
            // resetProgress.
            updateWifiViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having run first.
        unregisterReceiver(connectivityReceiver);

        // removes stateReceiver from the local broadcast registrations
        LocalBroadcastHelper broadcastHelper = LocalBroadcastHelper.getInstance(this);
        BroadcastReceiver receiver = stateReceiver;
        // Uses the same monitor as the registration in onResume, so both maps change together.
        synchronized (broadcastHelper.receivers) {
            ArrayList<LocalBroadcastHelper.ReceiverEntry> entries = broadcastHelper.receivers.remove(receiver);
            if (entries != null) {
                // Each entry is flagged dead before it is unlinked; the same entry objects also
                // sit in the per-action lists handled below.
                for (int i = entries.size() - 1; i >= 0; i--) {
                    LocalBroadcastHelper.ReceiverEntry entry = entries.get(i);
                    entry.dead = true;
                    for (int j = 0; j < entry.filter.countActions(); j++) {
                        String action = entry.filter.getAction(j);
                        ArrayList<LocalBroadcastHelper.ReceiverEntry> actionEntries = broadcastHelper.actions.get(action);
                        if (actionEntries != null) {
                            // Walks backwards so that remove(k) does not shift entries that have
                            // not been visited yet.
                            for (int k = actionEntries.size() - 1; k >= 0; k--) {
                                LocalBroadcastHelper.ReceiverEntry actionEntry = actionEntries.get(k);
                                if (actionEntry.receiver == receiver) {
                                    actionEntry.dead = true;
                                    actionEntries.remove(k);
                                }
                            }
                            // An action with no receivers left is dropped from the map, so later
                            // lookups for it find null.
                            if (actionEntries.size() <= 0) {
                                broadcastHelper.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // registers stateReceiver for local "wifi_state_changed" broadcasts
        LocalBroadcastHelper broadcastHelper = LocalBroadcastHelper.getInstance(this);
        BroadcastReceiver receiver = stateReceiver;
        // The filter has one action, so the per-action loop below runs once.
        IntentFilter filter = new IntentFilter("wifi_state_changed");
        synchronized (broadcastHelper.receivers) {
            // One entry object is stored both under the receiver and under its action; onPause
            // relies on this to find and flag it from either side.
            LocalBroadcastHelper.ReceiverEntry entry = new LocalBroadcastHelper.ReceiverEntry(filter, receiver);
            ArrayList<LocalBroadcastHelper.ReceiverEntry> entries = broadcastHelper.receivers.get(receiver);
            if (entries == null) {
                entries = new ArrayList<>(1);
                broadcastHelper.receivers.put(receiver, entries);
            }
            entries.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcastHelper.ReceiverEntry> actionEntries = broadcastHelper.actions.get(action);
                if (actionEntries == null) {
                    actionEntries = new ArrayList<>(1);
                    broadcastHelper.actions.put(action, actionEntries);
                }
                actionEntries.add(entry);
            }
        }
    }

    /**
     * Each call builds a fresh receiver. Its Handler is bound to the calling thread's looper, so
     * onReceiveResult runs on that thread, here the main thread.
     */
    public void startScan(View view) {
        progressView.setProgress(0);
        scanReceiver = new ScanResultReceiver(new Handler());
        // ScanResultReceiver casts this listener to ScanActivityListener to reach the activity's
        // views.
        scanReceiver.listener = new ScanActivityListener(this);
        Intent intent = new Intent(this, SolreLiaService.class);
        // ResultReceiver is Parcelable, which lets it travel in the intent to the service.
        intent.putExtra("receiver", scanReceiver);
        progressView.setVisibility(View.VISIBLE);
        // SolreLiaService is an IntentService, so repeated calls queue up and run one scan after
        // another on its worker thread.
        startService(intent);
    }

    /**
     * Called from onCreate, from onRestart, and by ScanResultReceiver for result code 1.
     */
    public void resetProgress() {
        progressView.setProgress(0);
        progressView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back from the device list leaves the ring hidden at 0 until the next scan.
        resetProgress();
    }


}
