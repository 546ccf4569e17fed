/*
 * Reads the database URL from the app's strings and the remote-config JSON from stubs, then starts
 * DatabaseServer on that URL's port. It then follows the launch chain. Each activity is built and
 * set up under Robolectric and its visible texts are printed, then the main looper is idled until
 * the next activity starts. The walk stops at StartActivity, after ten screens, or when nothing
 * starts within 20 seconds. The server is stopped in finally on every path.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.AdConfig;

import dbserver.DatabaseServer;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity.StartActivity;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app here (not a test: the README's start command runs it by name). The replacement
 * database server from stubs/ listens where the app's setting points; then the launcher activity
 * runs its own start path, and each screen it reaches is printed with its texts, up to Start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the port is taken from this URL, so the server listens where the app will connect.
        URI url = URI.create(app.getString(R.string.firebase_database_url));
        String json = new String(Files.readAllBytes(Paths.get("stubs/dbserver/remote-config.json")), StandardCharsets.UTF_8);
        DatabaseServer server = DatabaseServer.start(url.getPort(), json);
        System.out.println("Database server on " + url);
        try {
            // The first round builds the package's launcher activity; each later round uses the
            // intent the previous screen started.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int i = 0; i < 10; i++) {
                // setup drives the activity through creation to resumed and visible, so its start
                // path runs here.
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("== " + screen.getClass().getSimpleName());
                print(screen.getWindow().getDecorView());
                // The AdConfig values printed here are what the remote config set, or the null and
                // empty defaults if it was never read.
                if (screen instanceof StartActivity) {
                    System.out.println("Remote config read: appOpenAdId=" + AdConfig.appOpenAdId + " privacyUrl=" + AdConfig.privacyUrl + " moreAppsUrl=" + AdConfig.moreAppsUrl);
                    break;
                }
                // Cleared so the wait loop can tell when a new activity has been started.
                intent = null;
                // Each round advances the paused main looper by 100 ms so delayed posts fire, then
                // checks for a started activity. It sleeps 10 ms so other threads, such as the
                // database connection, get time to deliver.
                for (long end = System.currentTimeMillis() + 20000; intent == null && System.currentTimeMillis() < end; ) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    intent = shadowOf(app).getNextStartedActivity();
                    Thread.sleep(10);
                }
                // Nothing started within 20 seconds, so the walk ends instead of rebuilding the
                // same screen.
                if (intent == null) {
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk over the view tree. Visibility is checked only on the TextView itself, so a
     * visible TextView inside a hidden parent is still printed. Buttons are printed too, since
     * Button extends TextView.
     */
    static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
