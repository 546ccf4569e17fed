/*
 * Keeps one app-wide registry of in-process receivers and delivers queued intents on the main
 * thread. A sender gets the shared instance from getInstance. While holding the lock on receivers,
 * it adds a BroadcastRecord of matched entries to pendingBroadcasts and sends message 1 to
 * handler. handleMessage then runs executePendingBroadcasts, which drains the queue in batches and
 * calls each live entry's onReceive. The receivers map is the one lock guarding actions and
 * pendingBroadcasts as well as itself.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts. Callers register under the lock on receivers, and queue matched
 * intents in pendingBroadcasts; message 1 on the main looper delivers them to every entry that
 * is still registered.
 */
public class LocalBroadcastHelper {
    public static LocalBroadcastHelper instance;

    /**
     * getInstance stores the application context here, and every receiver gets this context in
     * onReceive.
     */
    public final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    /**
     * Maps an action string to the entries registered for it; a sender looks up the intent's
     * action here to find the candidate receivers.
     */
    public final HashMap<String, ArrayList<ReceiverEntry>> actions = new HashMap<>();
    /**
     * Queued deliveries waiting for message 1; it is guarded by the lock on receivers, not by its
     * own monitor.
     */
    public final ArrayList<BroadcastRecord> pendingBroadcasts = new ArrayList<>();
    public final Handler handler;

    public LocalBroadcastHelper(Context context) {
        this.appContext = context;
        // Bound to the main looper, so deliveries run on the main thread whichever thread queued
        // them.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Creates the shared instance lazily under the class lock, so concurrent first calls still
     * build only one.
     */
    public static LocalBroadcastHelper getInstance(Context context) {
        synchronized (LocalBroadcastHelper.class) {
            if (instance == null) {
                instance = new LocalBroadcastHelper(context.getApplicationContext());
            }
            return instance;
        }
    }

    public void executePendingBroadcasts() {
        // Loops because a receiver may queue more broadcasts during delivery; it returns only when
        // a pass finds the queue empty.
        while (true) {
            BroadcastRecord[] records;
            synchronized (receivers) {
                if (pendingBroadcasts.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared under the lock, and delivery runs outside it, so
                // receivers can queue broadcasts without blocking.
                records = pendingBroadcasts.toArray(new BroadcastRecord[0]);
                pendingBroadcasts.clear();
            }
            for (BroadcastRecord record : records) {
                for (ReceiverEntry entry : record.receivers) {
                    // An entry unregistered after the intent was queued gets nothing.
                    if (!entry.dead) {
                        entry.receiver.onReceive(appContext, record.intent);
                    }
                }
            }
        }
    }

    public static class ReceiverEntry {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        /**
         * Set while a sender collects matches for one intent, so the same entry is not added
         * twice; the sender clears it before queuing.
         */
        public boolean broadcasting;
        public boolean dead;

        public ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverEntry> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverEntry> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
