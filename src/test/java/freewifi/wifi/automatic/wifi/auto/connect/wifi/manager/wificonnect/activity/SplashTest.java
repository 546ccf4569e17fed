/*
 * Tests the splash screen's path to the Start screen and, separately, the websocket listener tasks
 * used by the database client. setUp refills fields c and g of the options object from string
 * resources and clears AdConfig, so each test sets only the values it needs. The online tests
 * point the URL at a local DatabaseServer serving a JSON fixture, then use awaitStart to poll,
 * because the reply arrives on other threads. The websocket tests run MessageTask, ErrorTask and
 * CloseTask directly against a listener from listener(), whose owner writes the shared fields got
 * and closes and whose timed work runs on exec.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import ads.AdConfig;

import app.websocket.CloseTask;
import app.websocket.ErrorTask;
import app.websocket.MessageTask;

import dbserver.DatabaseServer;

import freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect.R;

import java.io.EOFException;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import socket.WebSocketException;
import websocket.WebSocketClient;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    Application app;
    /**
     * Taken in setUp through a_2.b().c; tests overwrite its fields c and g, and setUp restores
     * them from resources before each test.
     */
    com.google.firebase.e_2 opts;
    /**
     * A one-thread scheduler handed to every client built in listener(); tearDown shuts it down,
     * and errorOrCloseCleansUpOnce reads its queue.
     */
    ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1);
    /**
     * Messages the owner was given and the number of onClosed calls, shared by every listener made
     * in the same test.
     */
    List<String> got = new ArrayList<>();
    int closes;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        opts = com.google.firebase.a_2.b().c;
        opts.c = app.getString(R.string.firebase_database_url);
        opts.g = app.getString(R.string.project_id);
        // Starting from null lets the error and offline tests prove no config was applied.
        AdConfig.appOpenAdId = null;
        AdConfig.privacyUrl = "";
        AdConfig.moreAppsUrl = "";
    }

    @After
    public void tearDown() {
        exec.shutdownNow();
    }

    // Online: the remote config from the database fills AdConfig, then the Start screen opens.
    @Test
    public void onlineReadsConfigThenStart() throws Exception {
        // The fixture path is relative to the working directory the tests run in.
        String json = new String(Files.readAllBytes(Paths.get("stubs/dbserver/remote-config.json")), "UTF-8");
        // Port 0 lets the system pick a free port; getPort reports which one.
        DatabaseServer server = DatabaseServer.start(0, json);
        try {
            // Must be set before the splash is built, since building it is what starts the
            // database read.
            opts.c = "http://127.0.0.1:" + server.getPort();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = awaitStart(splash);
            assertEquals("ca-app-pub-3940256099942544/3419835294", AdConfig.appOpenAdId);
            assertEquals("https://example.com/privacy", AdConfig.privacyUrl);
            assertEquals("https://example.com/apps", AdConfig.moreAppsUrl);
            // Starting Start with the splash's own intent checks that this intent can launch it.
            Robolectric.buildActivity(StartActivity.class, next).setup();
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop(2000);
        }
    }

    // A database error (nothing listens at the URL) still leads to Start, without config.
    @Test
    public void databaseErrorGoesOnWithoutConfig() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port that most likely has no
        // listener, so the database connection fails.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        opts.c = "http://127.0.0.1:" + port;
        awaitStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertNull(AdConfig.appOpenAdId);
        assertEquals("", AdConfig.privacyUrl);
    }

    // Offline: the ad gate, then Start, and the splash finishes.
    @Test
    public void offlineGoesThroughGate() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash starts Start straight away during setup, so no polling
        // is needed here.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(AdConfig.appOpenAdId);
    }

    // The database URL must name the root, and without URL or project id there is none.
    @Test
    public void badDatabaseUrlsThrow() {
        // Each check builds a new splash; startError returns the message of the exception that
        // building throws.
        opts.c = "http://127.0.0.1:1/users";
        assertEquals("Specified Database URL 'http://127.0.0.1:1/users' is invalid. It should point to the root"
                + " of a Firebase Database but it includes a path: /users", startError());
        opts.c = null;
        opts.g = null;
        assertEquals("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL."
                + " Be sure to include a Project ID in your configuration.", startError());
        // An empty URL gives a different message from the null case above.
        opts.c = "";
        assertEquals("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp"
                + " or from your getInstance() call.", startError());
    }

    // A frame count starts collecting; the frames make one message; a count of 0 is consumed.
    @Test
    public void messageFramesJoinIntoOneMessage() throws Exception {
        WebSocketClient.WebSocketListener l = listener();
        // Trace: "3" starts collecting three frames, which join into {"p":"/","d":1}; "0" and "-2"
        // add nothing to got; the last frame is delivered alone.
        for (String m : new String[] {"3", "{\"p\":", "\"/\",", "\"d\":1}", "0", "-2", "{\"p\":\"/a\"}"}) {
            new MessageTask(l, m).run();
        }
        assertEquals(List.of("{\"p\":\"/\",\"d\":1}", "{\"p\":\"/a\"}"), got);
    }

    // Error or close, whichever comes first: cleanup runs once, cancels the keep-alive, tells the owner once.
    @Test
    public void errorOrCloseCleansUpOnce() throws Exception {
        // Pass 0 runs error then close, pass 1 runs close then error, so both orders are checked.
        for (int i = 0; i < 2; i++) {
            WebSocketClient.WebSocketListener l = listener();
            closes = 0;
            // "2" opens a collection that never completes; got must still be empty at the end, so
            // no late frame leaks out.
            new MessageTask(l, "2").run();
            Runnable err = new ErrorTask(l, new WebSocketException(new EOFException()));
            Runnable close = new CloseTask(l);
            (i == 0 ? err : close).run();
            assertTrue(l.client.closed);
            assertEquals(1, closes);
            // With the removal policy set in listener(), a cancelled task leaves the queue at
            // once, so an empty queue shows the keep-alive was cancelled.
            assertTrue(exec.getQueue().isEmpty());
            (i == 0 ? close : err).run();
            // After cleanup, neither the second event nor this message may reach the owner.
            new MessageTask(l, "x").run();
            assertEquals(1, closes);
            assertTrue(got.isEmpty());
        }
    }

    Intent awaitStart(SplashActivity splash) throws InterruptedException {
        Intent next = null;
        // Polls for at most 10 s: advance the main looper 100 ms, check for a started activity,
        // then sleep 10 ms of real time so background threads can deliver.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("Start screen not opened", next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    String startError() {
        // assertThrows fails the test unless building the splash throws exactly m5.c_2, and hands
        // back that exception.
        return assertThrows(m5.c_2.class, () -> Robolectric.buildActivity(SplashActivity.class).setup()).getMessage();
    }

    // A client never opened (its URI is a closed port) whose owner records what it is told.
    WebSocketClient.WebSocketListener listener() {
        // Makes cancelled tasks leave the queue right away, which the empty-queue check relies on.
        exec.setRemoveOnCancelPolicy(true);
        // The owner writes test fields rather than its own, so errorOrCloseCleansUpOnce resets
        // closes for each pass.
        WebSocketClient c = new WebSocketClient(URI.create("ws://127.0.0.1:1/.ws"), new WebSocketClient.Owner() {
            public void onMessage(String m) {
                got.add(m);
            }

            public void onClosed() {
                closes++;
            }
        }, exec);
        // The tasks take this listener, the client's transport, not the client itself.
        return c.transport;
    }
}
