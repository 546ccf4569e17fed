/*
 * Home screen reached from the splash. It asks for location and Wi-Fi state permissions, loads a
 * native ad and a banner, and wires five buttons. Start passes through an AdGate before opening
 * MainActivity. Privacy and more-apps open the URLs that SplashListener may have copied into
 * AdConfig, while share and rate hand off to other apps. Back opens ThankYouActivity instead of
 * closing this screen.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdConfig;
import ads.AdGate;
import ads.AdHelper;
import ads.NativeAdHelper;

import e.h_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

public class StartActivity extends h_2 {

    /**
     * Built once in onCreate with the value 2 and reused for every Start press.
     */
    public AdGate adHelper;
    public RelativeLayout nativeLayout, bannerLayout;
    public ImageView spaceImage;

    /**
     * This activity is not finished here, so it stays under ThankYouActivity on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StartActivity.this, ThankYouActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.taptostart_activity);
        // Android reports the SSID only with location access; the result comes to request 100.
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 permissions are granted at install, so no request is made and
            // onRequestPermissionsResult is not called.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}, 100);
        }



        // The two layouts and the spacer image are handed to the ad helpers below, so they are
        // looked up first.
        nativeLayout = findViewById(R.id.rl_native);
        spaceImage = findViewById(R.id.iv_space);
        bannerLayout = findViewById(R.id.rl_banner);

        adHelper = new AdGate(this, 2);
        NativeAdHelper.load(this, nativeLayout, spaceImage, 2);
        AdHelper.loadBanner( this , bannerLayout);

        TextView privacyLinkTextView = findViewById(R.id.txt_privacy);
        privacyLinkTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The value comes from AdConfig, which SplashListener replaces only when
                        // the snapshot holds a non-null privacyUrl; an empty value shows a toast
                        // instead of opening a URI.
                        if (AdConfig.privacyUrl.equals("")){
                            Toast.makeText(StartActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                        }else {
                            String url = AdConfig.privacyUrl;
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    }
                }
        );


        LinearLayout startBtn = findViewById(R.id.btn_start);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity opens in onComplete whether or not the ad loaded, and this screen
                // stays open beneath it.
                adHelper.show(new AdGate.AdGateCallback() {
                    @Override
                    public void onComplete(boolean isAdLoaded) {
                        Intent intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        LinearLayout share = findViewById(R.id.btn_shar);
        share.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Any exception from building or launching the chooser is
                                         // swallowed, so a failed share shows nothing.
                                         try {
                                             Intent intent = new Intent(Intent.ACTION_SEND);
                                             intent.setType("text/plain");
                                             // The body names the store page by a fixed package
                                             // id, unlike rate below, which uses getPackageName();
                                             // renaming the package changes only the rate target.
                                             String shareBody =
                                                     "\n" +
                                                             "Let me recommend you this application" +
                                                             "\n\n" +
                                                             "https://play.google.com/store/apps/details?" + "id=" + "freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect" + "\n\n";
                                             intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                                             intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                             startActivity(Intent.createChooser(intent, "choose one"));
                                         } catch (Exception ex) {
                                         }
                                     }
                                 }
        );
        LinearLayout rate = findViewById(R.id.btn_rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    final String appPackageName = getPackageName(); // package name of the app
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // The market scheme needs an installed store app; without one,
                    // ActivityNotFoundException is caught and a long toast is shown.
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                    }

                    return;
                }
        });


        RelativeLayout more = findViewById(R.id.btn_more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This follows the same rule as the privacy link: an empty value shows a toast and
                // anything else is opened. AdConfig.moreAppsUrl is replaced only by a non-null
                // remote value.
                if (AdConfig.moreAppsUrl.equals("")){
                    Toast.makeText(StartActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                }else {
                    String url = AdConfig.moreAppsUrl;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 100, the one made in onCreate, is handled; other codes return silently.
        switch (requestCode) {
            case 100:
                // All three permissions, read in the order they were requested, must be granted.
                // If any is denied the denial line is logged, and nothing else changes either way.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    return;
                }
                Log.e("value", "Permission Denied, You cannot use local drive .");
                return;
            default:
                return;
        }
    }
}
