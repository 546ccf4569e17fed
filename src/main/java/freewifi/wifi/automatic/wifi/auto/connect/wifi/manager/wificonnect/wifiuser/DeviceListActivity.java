/*
 * Shows the hosts found by a network scan as a vertical list, with this device as the first row.
 * The adapter builds every row in its constructor from the launching intent. It reads the
 * "scan_results" IP array and the optional "connectionInfo" bundle. For each IP it looks up the
 * MAC in OuiRegistry's entries and the vendor through ManufacturerDatabase. It then stores the row
 * as a StringTriple, which onBindViewHolder copies into the row's three text views. Both the
 * hardware back press and the back icon show an interstitial and then finish.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.wifiuser;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import ads.InterstitialAdHelper;

import base.BaseActivity;

import model.VendorResult;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import java.util.ArrayList;
import java.util.List;

import motion.OuiRegistry;

import solrelia.ManufacturerDatabase;
import solrelia.StringTriple;

public class DeviceListActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        InterstitialAdHelper.show();
        finish();
    }


    /**
     * Inner, non-static holder, so it can call the activity's getSystemService; it caches the
     * title, MAC and vendor views of one wifi_user_device_cell row.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView macText;
        public final TextView vendorText;

        public DeviceViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.dev_itm_title);
            macText = view.findViewById(R.id.macAddressTextView);
            vendorText = view.findViewById(R.id.manufacturerTextView);

            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    public class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {

        /**
         * Each triple holds the IP as first, the uppercase MAC or an empty string as second, and
         * the vendor text as third, plus a type or source value. Index 0 is always this device.
         */
        public List<StringTriple> devices;
        /**
         * The launching intent must carry extras with a non-null "scan_results" array, because the
         * loop below reads its length directly.
         */
        public DeviceAdapter(Context context) {
            Bundle extras = DeviceListActivity.this.getIntent().getExtras();
            String[] scanResults = extras.getStringArray("scan_results");
            Bundle info = extras.getBundle("connectionInfo");

            String myIp;
            String myMac;
            // If the connection bundle is missing, IP and MAC fall back to empty strings, so the
            // own-device row still appears with blank fields.
            if (info != null) {
                myIp = info.getString("myIp");
                myMac = info.getString("myMac");
            } else {
                myMac = "";
                myIp = "";
            }

            devices = new ArrayList<StringTriple>();
            ManufacturerDatabase database = new ManufacturerDatabase(context);
            database.getManufacturer2(myMac);
            // The own row shows the my_device string as its vendor text and "android" as its type,
            // rather than a database result.
            devices.add(new StringTriple(myIp, myMac, DeviceListActivity.this.getString(R.string.my_device), "android"));

            for (int i = 0; i < scanResults.length; ++i) {
                String ip = scanResults[i];
                String mac;
                // A null IP gets a null MAC, which is still passed to getManufacturer2 and shown
                // as an empty string.
                if (ip == null) {
                    mac = null;
                } else {
                    // OuiRegistry maps a scanned IP to its MAC. An IP without an entry yields
                    // null.
                    mac = (String) OuiRegistry.getEntries().get(ip);
                }

                VendorResult vendor = database.getManufacturer2(mac);
                String vendorName = vendor.manufacturerName;
                String deviceType = vendor.source;
                // For example, a lowercase MAC such as "0a:bc" is shown as "0A:BC".
                String displayMac = mac != null ? mac.toUpperCase() : "";
                devices.add(new StringTriple(scanResults[i], displayMac, vendorName, deviceType));
            }

            // Runs once, after every scanned host and the own row have been added.
            DeviceListEvents.onListBuilt();
        }

        @Override
        public int getItemCount() {
            // Equals scanResults.length + 1 because of the own-device row.
            return this.devices.size();
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DeviceViewHolder(LayoutInflater.from(DeviceListActivity.this).inflate(R.layout.wifi_user_device_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            StringTriple device = this.devices.get(position);
            holder.titleText.setText(device.first);
            holder.macText.setText(device.second);
            holder.vendorText.setText(device.third);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wifi_user_activity_device_list);
        AdHelper.loadBanner(this, (RelativeLayout) findViewById(R.id.rl_banner));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView countText = (TextView) this.findViewById(R.id.tvCount);

        // With 4 scan results the count shows 5; with an empty array it shows 0, even though the
        // list still has the own row.
        String[] scanResults = this.getIntent().getExtras().getStringArray("scan_results");
        // the count includes this device as well
        countText.setText("" + (scanResults != null && scanResults.length > 0 ? scanResults.length + 1 : 0));

        RecyclerView recyclerView;
        (recyclerView = (RecyclerView) this.findViewById(R.id.devicesListRecyclerView)).setLayoutManager(new LinearLayoutManager(this, 1, false));

        // The adapter reads the intent extras and queries the database inside its constructor, so
        // all rows are built here before the first layout.
        recyclerView.setAdapter(new DeviceAdapter(this));
    }
}
