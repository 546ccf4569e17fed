/*
 * Drives the app's main screens under Robolectric, checking which screen each button, tile or back
 * press starts and what text the screens show. setUp fixes the shared state that later assertions
 * read: empty AdConfig link URLs, plus a shadow WifiManager holding fixed DHCP values and the SSID
 * "Home". The helpers open and click pop intents from the shadow application's queue of started
 * activities, one per call, so a test must take each expected screen off the queue before checking
 * the next. start builds the Start screen and throws away the intent its permission request leaves
 * queued.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import ads.AdConfig;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser.DeviceScanActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Set in setUp; its shadow records every started activity and service, which is how the tests
     * see navigation.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resetting both URLs to empty makes every test begin on the toast path for Privacy and
        // More apps; tests that need links set them afterwards.
        AdConfig.privacyUrl = "";
        AdConfig.moreAppsUrl = "";
        // DhcpInfo fields hold the address with the first octet in the lowest byte, so 0x0A00A8C0
        // reads C0.A8.00.0A, that is 192.168.0.10.
        DhcpInfo d = new DhcpInfo();
        d.ipAddress = 0x0A00A8C0;      // 192.168.0.10
        d.gateway = 0x0100A8C0;        // 192.168.0.1
        d.netmask = 0x00FFFFFF;        // 255.255.255.0
        d.serverAddress = 0x0200A8C0;  // 192.168.0.2
        // The router-info screen shows this number unchanged, as "86400".
        d.leaseDuration = 86400;
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wm).setDhcpInfo(d);
        // The SSID goes in as raw UTF-8 bytes; routerInfoValues expects it back as plain "Home"
        // with no quotes.
        shadowOf(wm).setConnectionInfo(new WifiInfo.Builder().setSsid("Home".getBytes(StandardCharsets.UTF_8)).build());
    }

    <T extends Activity> T open(Class<T> c) {
        // Takes the oldest queued intent off the queue; if nothing was started it is null and the
        // next line fails, which makes open also an assertion that a screen was started.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Building with the received intent passes its extras along; setup runs create, start and
        // resume.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    StartActivity start() {
        StartActivity s = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Without this, the first open in a test would meet the permission intent and fail its
        // class check.
        shadowOf(app).clearNextStartedActivities(); // the permission request's own intent
        return s;
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started nothing, which the tests pair with assertNull to
        // prove a toast path.
        return shadowOf(app).getNextStartedActivity();
    }

    // Start asks for location + Wi-Fi state with code 100; Start opens Home, Back opens Thank-you.
    @Test
    public void startOpensHomeAndAsksPermissions() {
        StartActivity s = start();
        ShadowActivity.PermissionsRequest p = shadowOf(s).getLastRequestedPermission();
        assertEquals(100, p.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}, p.requestedPermissions);
        s.findViewById(R.id.btn_start).performClick();
        open(MainActivity.class);
        s.onBackPressed();
        open(ThankYouActivity.class);
    }

    // Privacy and More apps open the configured URL, and only toast while it is empty.
    @Test
    public void startLinksNeedConfiguredUrls() {
        StartActivity s = start();
        // With the empty URLs from setUp the click starts nothing and shows the toast instead.
        assertNull(click(s, R.id.txt_privacy));
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast so the later getTextOfLatestToast checks, including the final
        // null, see only new toasts.
        ShadowToast.reset();
        assertNull(click(s, R.id.btn_more));
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The screen was built while the URLs were empty, so the links that follow show the URLs
        // are read at click time, not when the screen is created.
        AdConfig.privacyUrl = "http://127.0.0.1/privacy";
        AdConfig.moreAppsUrl = "http://127.0.0.1/more";
        Intent i = click(s, R.id.txt_privacy);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://127.0.0.1/privacy", i.getDataString());
        assertEquals("http://127.0.0.1/more", click(s, R.id.btn_more).getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // Share opens a chooser with the recommendation; Rate opens the market, toasting when nothing can.
    @Test
    public void startShareAndRate() {
        StartActivity s = start();
        Intent c = click(s, R.id.btn_shar);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        // The chooser carries the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        // From here startActivity throws for any intent no activity resolves; the null result and
        // toast show the rate button handles that failure itself.
        shadowOf(app).checkActivities(true);
        assertNull(click(s, R.id.btn_rate));
        // The expected text starts with a space.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "store";
        ri.activityInfo.name = "store.Main";
        // Registering a resolver for exactly this market intent lets the next click resolve and
        // start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, ri);
        assertEquals(market.getData(), click(s, R.id.btn_rate).getData());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // Home shows the device IP from DHCP; each tile opens its screen; Back opens Thank-you.
    @Test
    public void homeTilesAndIp() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The text is a fixed label followed by the DHCP ipAddress from setUp, formatted as
        // 192.168.0.10.
        assertEquals(" Wifi Name : 192.168.0.10", text(m, R.id.txt_mydecice));
        assertEquals(WifiAutoActivity.class.getName(), click(m, R.id.rl_wifi_auto).getComponent().getClassName());
        assertEquals(DeviceScanActivity.class.getName(), click(m, R.id.rl_who_use_my_wifi).getComponent().getClassName());
        assertEquals(DeviceInfoActivity.class.getName(), click(m, R.id.rl_device_info).getComponent().getClassName());
        m.onBackPressed();
        open(ThankYouActivity.class);
    }

    // Router info shows the Wi-Fi manager's SSID (unquoted) and DHCP values; the back arrow finishes it.
    @Test
    public void routerInfoValues() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.rl_router_info).performClick();
        // open first checks that the tile click started WifiInfoActivity, then builds it with that
        // intent.
        WifiInfoActivity w = open(WifiInfoActivity.class);
        assertEquals("Home", text(w, R.id.tv_ssid_value));
        assertEquals("192.168.0.10", text(w, R.id.tv_ip_value));
        assertEquals("192.168.0.1", text(w, R.id.tv_gateway_value));
        assertEquals("255.255.255.0", text(w, R.id.tv_netmask_value));
        assertEquals("192.168.0.2", text(w, R.id.tv_dhcp_value));
        assertEquals("86400", text(w, R.id.tv_lease_value));
        w.findViewById(R.id.iv_back).performClick();
        // isFinishing turns true once the back arrow has called finish.
        assertTrue(w.isFinishing());
    }

    // Device info: width x (height + 2 status bars), diagonal inches from the dpi, density in PPI.
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deviceInfoDisplay() {
        DeviceInfoActivity d = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        // 360x640dp at xhdpi: 720x1280 px, status bar 24dp = 48 px, xdpi = ydpi = 320.
        assertEquals("720 x 1376", text(d, R.id.tv_resolution_value));
        assertEquals("4.9 Inches", text(d, R.id.tv_size_value));
        assertEquals("320 PPI", text(d, R.id.tv_density_value));
    }

    // Thank-you: No goes back to Start through the gate, Yes finishes the task.
    @Test
    public void thankYouYesNo() {
        ThankYouActivity t = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        t.findViewById(R.id.rl_no).performClick();
        // No starts the Start screen but leaves Thank-you open, as the next assertion checks.
        open(StartActivity.class);
        assertFalse(t.isFinishing());
        t.findViewById(R.id.rl_yes).performClick();
        assertTrue(t.isFinishing());
    }
}
