// Stand-in for the app's back-press ad helper (ads.BackPressHandler); only the members the app calls.
package ads;

public class BackPressHandler {

    /** No ad is served on back: nothing is shown. */
    public static void handle() {
    }
}
