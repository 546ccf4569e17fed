package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import android.os.ResultReceiver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import motion.OuiRegistry;

import solrelia.ScanCallback;

/**
 * The scan callback IpScanner reports to: each host found goes into OuiRegistry with its MAC,
 * and the progress goes to the screen's receiver.
 */
public class SolreLiaService$ScanListener implements ScanCallback {
    public int scannedCount = 1;
    public final ResultReceiver val$b;

    public SolreLiaService$ScanListener(ResultReceiver receiver) {
        this.val$b = receiver;
    }

    public void onHostFound(String ip) {
        OuiRegistry.getEntries().put(ip, macFromArp(ip));
        onActiveIp(ip);
    }

    @Override
    public void onActiveIp(String ip) {
        System.err.println("ActiveIp : " + ip);
    }

    /**
     * The MAC the kernel's ARP table holds for the address, or null when it has none or the
     * table can't be read.
     */
    public static String macFromArp(String ip) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 4 && parts[0].equals(ip) && !parts[3].equals("00:00:00:00:00:00")) {
                    return parts[3];
                }
            }
        } catch (IOException e) {
            // no table to read
        }
        return null;
    }
}
