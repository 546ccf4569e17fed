package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.ResultReceiver;

import iputil.IpFormatter;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import motion.OuiRegistry;

import solrelia.IpScanner;
import solrelia.ScanCallback;
import solrelia.SubnetRange;

public class SolreLiaService extends IntentService {

    /**
     * Replaced on each run with a copy of OuiRegistry's keys.
     */
    public List<String> results = new ArrayList<String>();

    public SolreLiaService() {
        super("SolreLiaService");
    }

    @Override
    public void onHandleIntent(Intent intent) {


        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
        // Acquired without a timeout; the release at the end runs whether the try block completes
        // or its exception is caught.
        wakeLock.acquire();

        // A missing receiver makes send throw; the catch prints it and the lock is still released.
        ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra("receiver");


        try {

            // Records each host found in OuiRegistry and sends the progress to the receiver.
            ScanCallback callback = new SolreLiaService$ScanListener(receiver);
            IpScanner ipScanner = new IpScanner(callback);
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

            WifiManager wf = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

            IpFormatter.format(wf.getDhcpInfo().gateway);

            String ip = IpFormatter.format(wf.getDhcpInfo().ipAddress);
            IpFormatter.format(wf.getDhcpInfo().netmask);
            IpFormatter.format(wf.getDhcpInfo().serverAddress);

            DhcpInfo dh = wf.getDhcpInfo();


            WifiInfo wi = wf.getConnectionInfo();
            wf.getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");

            String.valueOf(dh.leaseDuration);

            if ((wi != null) && (wi.getSSID() != null) && wi.getSSID() != "") {
                wi.getSSID();
            }


            {


                String mask;
                try {
                    mask = InetAddress.getByAddress(new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0xff, 0 }).getHostAddress();
                } catch (UnknownHostException e) {
                    // getByAddress only throws for an address of illegal length, and this array
                    // has 4 bytes.
                    mask = "0.0.0.0";
                }
                ipScanner.scanRange(new SubnetRange(ip, mask));


            }


            // The list follows the key set's iteration order.
            Set<String> vendor_list = OuiRegistry.getEntries().keySet();

            results = new ArrayList<String>(vendor_list);

            Bundle bundle = new Bundle();
            bundle.putStringArray("results", this.results.toArray(new String[]{}));
            // Code 2 is the case in which ScanResultReceiver opens the device list.
            receiver.send(2, bundle);

        } catch (Exception e) {
           e.printStackTrace();
        }
        wakeLock.release();
    }


}
