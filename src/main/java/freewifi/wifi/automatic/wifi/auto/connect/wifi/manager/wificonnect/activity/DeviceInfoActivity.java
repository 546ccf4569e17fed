/*
 * Fills a screen with device details computed once in onCreate: manufacturer and model, API level
 * and release string, a name for API levels 21 to 28, pixel resolution, diagonal size in inches,
 * density in PPI and the highest CPU frequency that has recorded time. A native ad is loaded into
 * its layout, and both the back icon and system back go through onBackPressed, which asks
 * InterstitialAdHelper to show before finishing.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.h_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import java.io.IOException;
import java.io.RandomAccessFile;

import ads.InterstitialAdHelper;
import ads.NativeAdHelper;

public class DeviceInfoActivity extends h_2 {

    public TextView apiLevel;
    public TextView versionName;
    public RelativeLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_device_info);

        nativeAdLayout = findViewById(R.id.rl_native);
        ImageView nativeAdSpace = findViewById(R.id.iv_space);
        NativeAdHelper.load(this, nativeAdLayout, nativeAdSpace, 2);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_product)).setText(Build.MANUFACTURER + " " + Build.MODEL);
        apiLevel = (TextView) findViewById(R.id.tv_api);
        apiLevel.setText(String.valueOf(Build.VERSION.SDK_INT));
        ((TextView) findViewById(R.id.tv_version_codes)).setText(Build.VERSION.RELEASE);
        versionName = (TextView) findViewById(R.id.version_name);

        // API levels outside 21 to 28 leave the text from the layout unchanged.
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            versionName.setText("Lollipop");
        } else if (Build.VERSION.SDK_INT == 23) {
            versionName.setText("Marshmallow");
        } else if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            versionName.setText("Nougat - ");
        } else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            versionName.setText("Oreo");
        } else if (Build.VERSION.SDK_INT == 28) {
            versionName.setText("Pie");
        }
        TextView resolutionText = (TextView) findViewById(R.id.tv_resolution_value);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        // The status bar height is added twice to the reported height; e.g. metrics of 1080 x 2200
        // with a 66 px status bar display "1080 x 2332".
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        resolutionText.setText(widthPixels + " x " + (heightPixels + dimensionPixelSize + dimensionPixelSize));
        TextView sizeText = (TextView) findViewById(R.id.tv_size_value);
        int identifier2 = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize2 = identifier2 > 0 ? getResources().getDimensionPixelSize(identifier2) : 0;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        double widthPx = (double) displayMetrics2.widthPixels;
        double xdpi = (double) displayMetrics2.xdpi;
        Double.isNaN(widthPx);
        Double.isNaN(xdpi);
        // Diagonal from pixels over dpi per axis: e.g. 1080 / 400 = 2.7 in and 2332 / 400 = 5.83
        // in give sqrt(2.7² + 5.83²) ≈ 6.42, shown as "6.4 Inches".
        double pow = Math.pow(widthPx / xdpi, 2.0d);
        double heightPx = (double) (displayMetrics2.heightPixels + dimensionPixelSize2 + dimensionPixelSize2);
        double ydpi = (double) displayMetrics2.ydpi;
        Double.isNaN(heightPx);
        Double.isNaN(ydpi);
        sizeText.setText(String.format("%.1f", new Object[]{Double.valueOf(Math.sqrt(Math.pow(heightPx / ydpi, 2.0d) + pow))}) + " Inches");
        ((TextView) findViewById(R.id.tv_density_value)).setText(((int) (getResources().getDisplayMetrics().density * 160.0f)) + " PPI");
        TextView cpuText = (TextView) findViewById(R.id.tv_cpu_value);
        // Highest CPU frequency (in MHz) that has been used, read from the kernel stats.
        int maxFreqMhz = -1;
        try {
            // Each line holds a frequency in kHz and a time count; only frequencies with a
            // positive count are considered, e.g. "1804800 1532" gives 1804 MHz by integer
            // division. If the file cannot be read, the IOException is caught and the value stays
            // -1.
            RandomAccessFile randomAccessFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state", "r");
            String line;
            while ((line = randomAccessFile.readLine()) != null) {
                String[] parts = line.split("\\s+");
                if (Integer.parseInt(parts[1]) > 0) {
                    int freqMhz = Integer.parseInt(parts[0]) / 1000;
                    if (freqMhz > maxFreqMhz) {
                        maxFreqMhz = freqMhz;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        double maxFreq = (double) maxFreqMhz;
        Double.isNaN(maxFreq);
        // MHz times 0.001 gives GHz, e.g. 1804 shows "1.8 GHz".
        cpuText.setText(String.format("%.1f", new Object[]{Double.valueOf(maxFreq * 0.001d)}) + " GHz");
    }

    @Override
    public void onBackPressed() {
        // finish() follows as soon as show() returns.
        InterstitialAdHelper.show();
        finish();
    }
}
