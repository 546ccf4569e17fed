/*
 * Turns any broadcast it receives into a local "wifi_state_changed" intent that carries the
 * current Wi-Fi state under "wifi_state_extra", the action that WifiStateReceiver checks for.
 * Rather than calling a send method, it performs the dispatch itself on LocalBroadcastHelper's
 * fields. Holding the receivers lock, it looks up the entries registered for the action and
 * matches each entry's filter. It then queues a single BroadcastRecord holding all matches and
 * posts message 1 to the helper's handler.
 */
package solrelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

import broadcast.LocalBroadcastHelper;
import common.NetworkStateUtils;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mIntent = new Intent("wifi_state_changed");
        // The state is read when the broadcast arrives, so the extra reflects Wi-Fi at that
        // moment.
        mIntent.putExtra("wifi_state_extra", NetworkStateUtils.getWifiState(context));
        LocalBroadcastHelper helper = LocalBroadcastHelper.getInstance(context);

        // Queue the intent for every registered local receiver whose filter matches
        synchronized (helper.receivers) {
            String action = mIntent.getAction();
            String type = mIntent.resolveTypeIfNeeded(helper.appContext.getContentResolver());
            Uri data = mIntent.getData();
            String scheme = mIntent.getScheme();
            Set<String> categories = mIntent.getCategories();
            // All Log.v calls below are gated on FLAG_DEBUG_LOG_RESOLUTION being set on the
            // intent.
            boolean debug = (mIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + mIntent);
            }

            // Receivers are indexed by action string; a null list means none is registered for
            // this action, and then nothing is queued or posted.
            ArrayList entries = helper.actions.get(mIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }

                // Created lazily, so a pass with no matches allocates nothing; null at the end
                // means no BroadcastRecord is added.
                ArrayList<LocalBroadcastHelper.ReceiverEntry> matched = null;
                for (int i = 0; i < entries.size(); i++) {
                    LocalBroadcastHelper.ReceiverEntry record = (LocalBroadcastHelper.ReceiverEntry) entries.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.filter);
                    }

                    // The flag marks an entry already taken in this pass, so a record that appears
                    // twice in the list is added to matched only once.
                    if (record.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a non-negative match category on success and
                        // one of the negative NO_MATCH codes otherwise, which the debug switch
                        // below turns into a reason.
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (matched == null) {
                                matched = new ArrayList<>();
                            }
                            matched.add(record);
                            record.broadcasting = true;
                        } else if (debug) {
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = "category";
                                    break;
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = "action";
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = "data";
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }

                if (matched != null) {
                    // Flags are cleared after the scan so these entries can match again on the
                    // next broadcast; leaving them true would make every later pass skip them.
                    for (int i = 0; i < matched.size(); i++) {
                        matched.get(i).broadcasting = false;
                    }
                    helper.pendingBroadcasts.add(new LocalBroadcastHelper.BroadcastRecord(mIntent, matched));
                    // Posts message 1 only when none is already waiting, so back-to-back
                    // broadcasts add records to pendingBroadcasts without stacking handler
                    // messages.
                    if (!helper.handler.hasMessages(1)) {
                        helper.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
