/*
 * Launch screen that saves the screen size and starts an initialisation call whose callback logs
 * each adapter status, then picks a path by network state each time it starts. With an active or
 * connecting network it resolves a database URL from the instance returned by
 * com.google.firebase.a_2.b(), gets an f_2 under a class lock, builds its repository on first use,
 * and files a SplashListener registration on the root path with the p0_2 manager before handing a
 * task to the repository's executor. SplashListener then copies remote values into AdConfig and
 * moves on. Without a network it shows an AdGate and opens StartActivity once the gate completes.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import ads.AdGate;
import ads.BackPressHandler;

import com.google.android.gms.common.internal.d_2;

import e.h_2;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import j2.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import m5.f_2;
import m5.g_2;

import r5.i_2;
import r5.l_2;
import r5.m0_2;
import r5.p0_2;
import r5.u_2;

import v5.k_2;

public class SplashActivity extends h_2 {
    @Override
    public void onBackPressed() {
        // Back runs the shared handler and then closes the splash, without waiting for the config
        // read or the ad gate to finish.
        BackPressHandler.handle();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline; a network that is still connecting counts as
        // online and takes the database path.
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {

            com.google.firebase.a_2 fb = com.google.firebase.a_2.b();

            // Resolve the database URL, falling back to the project's default database
            fb.a();
            String databaseUrl = fb.c.c;
            // With no configured URL the value fb.c.g is required: a g of demo gives a host
            // beginning demo-default-rtdb, and a null g throws m5.c_2 before any lookup.
            if (databaseUrl == null) {
                fb.a();
                if (fb.c.g == null) {
                    throw new m5.c_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                fb.a();
                databaseUrl = "https://" + fb.c.g + "-default-rtdb.firebaseio.com";
            }

            f_2 data;
            // The class lock makes the empty check, the parse and the component lookup a single
            // step for all threads.
            synchronized (f_2.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new m5.c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                fb.a();
                g_2 component = fb.d.a(g_2.class);
                d_2.i(component, "Firebase Database component is not present.");
                u5.d_2 parsedUrl = u5.h_2.c(databaseUrl);
                // Only a root URL is accepted; if parsing leaves a non-empty path in b, m5.c_2 is
                // thrown and the message names that path.
                if (!parsedUrl.b.isEmpty()) {
                    throw new m5.c_2("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.b.toString());
                }
                data = component.a(parsedUrl.a);
            }

            // Create the repository on first use
            synchronized (data) {
                // Locking on data means two threads that both see c as null cannot both build a
                // repository; later calls reuse the stored one.
                if (data.c == null) {
                    Objects.requireNonNull(data.a);
                    data.c = u_2.a(data.b, data.a, data);
                }
            }

            // Register a value listener on the database root
            l_2 repo = data.c;
            i_2 rootPath = i_2.p;
            m5.i_2 ref = new m5.d_2(repo, rootPath);
            SplashListener listener = new SplashListener(SplashActivity.this);
            // The registration pairs the repository, the listener and a k_2 built from the root
            // path and ref.c; it serves as both the map key and the stored value below.
            m0_2 registration = new m0_2(repo, listener, new k_2(rootPath, ref.c));
            p0_2 manager = p0_2.b;
            // Under the lock on the manager's map, the registration is appended to the list for
            // its own key, and the list is created on first use.
            synchronized (manager.a) {
                List<r5.g_2> registrations = manager.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    manager.a.put(registration, registrations);
                }
                registrations.add(registration);
                // When registration.f.b() is false, the same registration is also filed under a
                // second key built from k_2.a over f.a, so it can be found under either key.
                if (!registration.f.b()) {
                    k_2 defaultSpec = k_2.a(registration.f.a);
                    m0_2 defaultRegistration = new m0_2(registration.d, registration.e, defaultSpec);
                    List<r5.g_2> defaultRegistrations = manager.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        manager.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                // These steps run only after both map updates: c is set, then the two h_2.b checks
                // run before b is pointed at the manager.
                registration.c = true;
                u5.h_2.b(!registration.g(), "");
                u5.h_2.b(registration.b == null, "");
                registration.b = manager;
            }
            // The read is started by running the task on the repository's executor, so onStart
            // returns at once and SplashListener handles the reply.
            m5.h_2 task = new m5.h_2(ref, registration);
            ((u5.b_2) repo.h.e).a.execute(task);


        } else {
            // Offline, no remote values are read, so AdConfig keeps whatever it already holds;
            // StartActivity opens and the splash finishes in onComplete whether or not an ad
            // loaded.
            new AdGate(SplashActivity.this, 1).show(new AdGate.AdGateCallback() {
                @Override
                public void onComplete(boolean isAdLoaded) {

                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    finish();
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splashactivity);


        // Let's Fetch Dimensions of Screen
        DisplayMetrics dMetrics = new DisplayMetrics();
        (SplashActivity.this).getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        // Width and height are stored as screenWidth and screenHeight in the default preferences;
        // commit writes synchronously, so they are saved before onCreate returns.
        int height = dMetrics.heightPixels;
        int width = dMetrics.widthPixels;

        SharedPreferences sheredPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor preferencesEditor = sheredPref.edit();

        preferencesEditor.putInt("screenWidth", width);
        preferencesEditor.putInt("screenHeight", height);

        preferencesEditor.commit();

        SharedPreferences prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = prefs.edit();

        // The callback logs one line per entry in the status map, with the adapter key and the
        // values of status.a() and status.b() in the Description and Latency slots.
        m_2.a(this, new o2.c_2() {
            @Override
            public void a(o2.b_2 initializationStatus) {
                // Callback when initialization is complete
                Map<String, o2.a_2> statusMap = initializationStatus.c();
                for (String adapterClass : statusMap.keySet()) {
                    o2.a_2 status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(),
                            status.b()));
                }
            }
        });


    }

}
