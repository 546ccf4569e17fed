/*
 * Home screen with four tiles that open the auto-connect, router info, device scan and device info
 * screens, each routed through one shared AdGate before the Intent is started. It loads a native
 * ad and a banner, and refreshes the Wi-Fi text from WifiManager's DHCP data in onCreate and again
 * on every onResume. Back opens ThankYouActivity instead of leaving this screen.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.h_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;
import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser.DeviceScanActivity;

import ads.AdGate;
import ads.AdHelper;
import ads.NativeAdHelper;

import iputil.IpFormatter;

public class MainActivity extends h_2 {

    public RelativeLayout wifiAutoLayout, whoUseWifiLayout, routerInfoLayout, deviceInfoLayout, bannerLayout, nativeAdLayout;
    public TextView wifiNameText;
    public ImageView nativeAdSpace;

    /**
     * One gate, created with the argument 3, is shared by all four tiles.
     */
    public AdGate adGate;
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this activity stays on the back stack beneath
        // ThankYouActivity.
        startActivity(new Intent(this, ThankYouActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        nativeAdLayout = findViewById(R.id.rl_native);
        nativeAdSpace = findViewById(R.id.iv_space);
        bannerLayout = findViewById(R.id.rl_banner);

        adGate = new AdGate(this, 3);

        NativeAdHelper.load(this, nativeAdLayout, nativeAdSpace, 3);
        AdHelper.loadBanner(this, bannerLayout);


        wifiAutoLayout = (RelativeLayout) findViewById(R.id.rl_wifi_auto);
        whoUseWifiLayout = (RelativeLayout) findViewById(R.id.rl_who_use_my_wifi);
        routerInfoLayout = (RelativeLayout) findViewById(R.id.rl_router_info);
        deviceInfoLayout = (RelativeLayout) findViewById(R.id.rl_device_info);
        wifiNameText = findViewById(R.id.txt_mydecice);

        updateWifiInfo();
        wifiAutoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen opens from the gate's onComplete whatever isClose is, so
                // navigation waits until the gate reports back; the other three tiles work the
                // same way.
                adGate.show(new AdGate.AdGateCallback() {
                    @Override
                    public void onComplete(boolean isClose) {
                        startActivity(new Intent(MainActivity.this, WifiAutoActivity.class));
                    }
                });

            }
        });
        routerInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adGate.show(new AdGate.AdGateCallback() {
                    @Override
                    public void onComplete(boolean isClose) {
                        startActivity(new Intent(MainActivity.this, WifiInfoActivity.class));
                    }
                });

            }
        });
        whoUseWifiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adGate.show(new AdGate.AdGateCallback() {
                    @Override
                    public void onComplete(boolean isClose) {
                        startActivity(new Intent(MainActivity.this, DeviceScanActivity.class));
                    }
                });

            }
        });
        deviceInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adGate.show(new AdGate.AdGateCallback() {
                    @Override
                    public void onComplete(boolean isClose) {
                        startActivity(new Intent(MainActivity.this, DeviceInfoActivity.class));
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate on first launch, and again whenever the user returns from
        // a tile's screen, so the text follows the current connection.
        updateWifiInfo();
    }

    /**
     * Reads fresh values from WifiManager on each call; nothing is kept between calls.
     */
    public void updateWifiInfo() {
        WifiInfo wifiInfo;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Each address comes from a new getDhcpInfo() call and is passed as an int to
        // IpFormatter.format.
        String gatewayIp = IpFormatter.format(wifi.getDhcpInfo().gateway);
        String stringIp = IpFormatter.format(wifi.getDhcpInfo().ipAddress);
        String netmask = IpFormatter.format(wifi.getDhcpInfo().netmask);
        String serverIp = IpFormatter.format(wifi.getDhcpInfo().serverAddress);
        DhcpInfo dhcpInfo = wifi.getDhcpInfo();
        WifiInfo connectionInfo = wifi.getConnectionInfo();
        // Removes one leading and one trailing double quote, e.g. "\"HomeNet\"" becomes HomeNet.
        final String name = wifi.getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");
        String leaseDuration = String.valueOf(dhcpInfo.leaseDuration);
        if (connectionInfo == null || connectionInfo.getSSID() == null || connectionInfo.getSSID() == "") {
            wifiInfo = connectionInfo;
        } else {
            String SSID = connectionInfo.getSSID();
        }
        wifiNameText.setText(" Wifi Name : " + stringIp);
    }
}
