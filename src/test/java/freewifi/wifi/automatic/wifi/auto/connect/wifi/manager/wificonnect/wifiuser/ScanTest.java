package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import broadcast.LocalBroadcastHelper;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import motion.OuiRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import solrelia.StringTriple;
import solrelia.SubnetRange;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The map is static; without clearing it, entries from vendorsByOui would reach the other
        // tests.
        OuiRegistry.getEntries().clear();
        // Dropping the static instance stops a helper from an earlier test being reused.
        LocalBroadcastHelper.instance = null;
        DhcpInfo d = new DhcpInfo();
        d.ipAddress = 0x0500007F; // 127.0.0.5
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(d);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    DeviceListActivity list(Intent intent) {
        return Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
    }

    static List<StringTriple> rows(DeviceListActivity a) {
        RecyclerView rv = a.findViewById(R.id.devicesListRecyclerView);
        // Reads the adapter's device list directly rather than the bound views.
        return ((DeviceListActivity.DeviceAdapter) rv.getAdapter()).devices;
    }

    static String count(DeviceListActivity a) {
        return ((TextView) a.findViewById(R.id.tvCount)).getText().toString();
    }

    // Scan button: the service pings the device's /24, progress reaches the donut, the list shows me then every host
    @Test
    public void scanListsHosts() throws Exception {
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        assertEquals(": 127.0.0.5", scan.ipText.getText().toString());
        scan.findViewById(R.id.btn_scan).performClick();
        Intent si = shadowOf(app).getNextStartedService();
        // Calling onHandleIntent directly runs the whole scan on the test thread, so it has
        // finished before idle.
        SolreLiaService svc = Robolectric.buildIntentService(SolreLiaService.class, si).create().get();
        svc.onHandleIntent(si);
        // Runs the progress updates and the list screen start that the scan left on the main
        // looper.
        idle();
        assertTrue(scan.progressView.getProgress() > 0);
        assertEquals(View.VISIBLE, scan.progressView.getVisibility());
        DeviceListActivity a = list(shadowOf(app).getNextStartedActivity());
        List<StringTriple> rows = rows(a);
        assertEquals(255, rows.size());
        assertEquals("255", count(a));
        assertEquals("127.0.0.5", rows.get(0).first);
        assertEquals(app.getString(R.string.my_device), rows.get(0).third);
        Set<String> ips = new HashSet<>();
        for (StringTriple r : rows.subList(1, rows.size())) {
            ips.add(r.first);
            assertEquals("UNKNOWN", r.third); // loopback has no ARP entry
        }
        for (int i = 1; i <= 254; i++) {
            assertTrue("127.0.0." + i, ips.contains("127.0.0." + i));
        }
    }

    // A known OUI gives its vendor and the MAC in upper case; an unknown MAC or none gives UNKNOWN
    @Test
    public void vendorsByOui() {
        // Entries map an address to its MAC; a null MAC is allowed.
        OuiRegistry.getEntries().put("127.0.0.2", "00:1a:11:aa:bb:cc");
        OuiRegistry.getEntries().put("127.0.0.3", "02:ff:ff:00:00:01");
        OuiRegistry.getEntries().put("127.0.0.4", null);
        DeviceListActivity a = list(new Intent(app, DeviceListActivity.class)
                .putExtra("scan_results", new String[] {"127.0.0.2", "127.0.0.3", "127.0.0.4"}));
        List<StringTriple> rows = rows(a);
        assertEquals("4", count(a));
        // Row 0 is this device, so the input addresses follow from index 1 in their given order.
        assertEquals("00:1A:11:AA:BB:CC", rows.get(1).second);
        assertEquals("Google, Inc.", rows.get(1).third);
        assertEquals("UNKNOWN", rows.get(2).third);
        // A null MAC is shown as an empty string.
        assertEquals("", rows.get(3).second);
        assertEquals("UNKNOWN", rows.get(3).third);
    }

    // No hosts found: the count reads 0 and only this device is listed
    @Test
    public void noResults() {
        DeviceListActivity a = list(new Intent(app, DeviceListActivity.class).putExtra("scan_results", new String[0]));
        // With results the count includes this device's row (3 addresses read "4"), but with none
        // it reads 0 while that row is still listed.
        assertEquals("0", count(a));
        assertEquals(1, rows(a).size());
    }

    // A /24 spans .1 to .254 wherever our address lies; a /31 keeps both addresses of its block
    @Test
    public void subnetRanges() throws Exception {
        // With a /24 mask the .0 network address and the .255 broadcast address are left out,
        // giving .1 to .254.
        SubnetRange r = new SubnetRange("127.0.0.5", "255.255.255.0");
        assertEquals(0x7F000001L, r.firstAddress);
        assertEquals(0x7F0000FEL, r.lastAddress);
        r = new SubnetRange("127.0.0.5", "255.255.255.254");
        assertEquals(0x7F000004L, r.firstAddress);
        assertEquals(0x7F000005L, r.lastAddress);
    }

    // A connectivity broadcast refreshes the resumed scan screen's views, and none once onPause unregistered it
    @Test
    public void connectivityUpdates() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starting disconnected makes the no-Wi-Fi image visible after setup.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.DISCONNECTED));
        ActivityController<DeviceScanActivity> c = Robolectric.buildActivity(DeviceScanActivity.class).setup();
        DeviceScanActivity scan = c.get();
        View noWifi = scan.findViewById(R.id.img_no_wifi);
        assertEquals(View.VISIBLE, noWifi.getVisibility());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.CONNECTED));
        // Sent through the system, so it reaches the receiver only while it is registered.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, noWifi.getVisibility());
        assertEquals(View.VISIBLE, scan.progressView.getVisibility());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.DISCONNECTED));
        scan.connectivityReceiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        c.pause();
        // After pause this broadcast reaches no receiver, so the image keeps its last state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, noWifi.getVisibility());
    }

    static NetworkInfo wifi(NetworkInfo.State s) {
        // Builds a Wi-Fi-type NetworkInfo with the given state, marked available.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, s);
    }
}
