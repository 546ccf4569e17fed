// Stand-in for the app's interstitial ad gate (ads.AdGate); only the members the app calls.
package ads;

import android.app.Activity;

/** Would show an interstitial before going on; no ad is ever served, so it goes on at once. */
public class AdGate {

    public interface AdGateCallback {
        void onComplete(boolean isAdLoaded);
    }

    public AdGate(Activity activity, int placement) {
    }

    public void show(AdGateCallback callback) {
        callback.onComplete(false);
    }
}
