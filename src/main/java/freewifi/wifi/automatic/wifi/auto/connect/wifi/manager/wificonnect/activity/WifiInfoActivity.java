/*
 * Shows the connected network's details. onCreate loads a native ad into its container and wires
 * the back arrow. It then reads the Wi-Fi manager's connection info and DHCP info once and writes
 * each value into its text view. IP, gateway, netmask and DHCP server go through IpFormatter, and
 * the lease is shown as a plain number. Leaving by the arrow or by system back shows an
 * interstitial and finishes the screen.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.h_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import ads.InterstitialAdHelper;
import ads.NativeAdHelper;

import iputil.IpFormatter;

/**
 * Router info: the connected network's SSID and the DHCP details from the Wi-Fi manager.
 */
public class WifiInfoActivity extends h_2 {

    public RelativeLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_info);

        nativeAdLayout = findViewById(R.id.rl_native);
        ImageView nativeAdSpace = findViewById(R.id.iv_space);
        NativeAdHelper.load(this, nativeAdLayout, nativeAdSpace, 2);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the arrow also shows the interstitial before
                // closing.
                onBackPressed();
            }
        });

        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Read once at creation; the values are not refreshed if the network changes while the
        // screen is open.
        DhcpInfo dhcpInfo = wifi.getDhcpInfo();
        // Strips one leading and one trailing double quote, e.g. "\"Home\"" becomes Home.
        ((TextView) findViewById(R.id.tv_ssid_value)).setText(wifi.getConnectionInfo().getSSID().replaceAll("^\"|\"$", ""));
        ((TextView) findViewById(R.id.tv_ip_value)).setText(IpFormatter.format(dhcpInfo.ipAddress));
        ((TextView) findViewById(R.id.tv_gateway_value)).setText(IpFormatter.format(dhcpInfo.gateway));
        ((TextView) findViewById(R.id.tv_netmask_value)).setText(IpFormatter.format(dhcpInfo.netmask));
        ((TextView) findViewById(R.id.tv_dhcp_value)).setText(IpFormatter.format(dhcpInfo.serverAddress));
        ((TextView) findViewById(R.id.tv_lease_value)).setText(String.valueOf(dhcpInfo.leaseDuration));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish closes the screen after the interstitial
        // request.
        InterstitialAdHelper.show();
        finish();
    }
}
