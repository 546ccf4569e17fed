// Stand-in for the app's interstitial ad helper (ads.InterstitialAdHelper); only the members the app calls.
package ads;

public class InterstitialAdHelper {

    /** No interstitial is served: nothing is shown. */
    public static void show() {
    }
}
