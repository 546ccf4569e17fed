/*
 * Exit prompt shown when back is pressed on StartActivity, with a native ad and two choices: no
 * passes through an AdGate and then opens StartActivity, and yes ends the app's task with
 * finishAffinity.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AdGate;
import ads.NativeAdHelper;

import e.h_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

public class ThankYouActivity extends h_2 {

    public AdGate adHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_thank_you);

        RelativeLayout ll_native = (RelativeLayout) findViewById(R.id.thank_you_native);

        // The native helper gets null for the spacer image here, whereas StartActivity passes one.
        NativeAdHelper.load( this , ll_native , null , 1);

        adHelper = new AdGate(this, 1);


        ((RelativeLayout) findViewById(R.id.rl_no)).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adHelper.show(new AdGate.AdGateCallback() {
                    @Override
                    public void onComplete(boolean isAdLoaded) {
                        Intent intent = new Intent(ThankYouActivity.this,StartActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });


        ((RelativeLayout) findViewById(R.id.rl_yes)).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity, so StartActivity closes as well.
                finishAffinity();
            }
        });
    }
}
