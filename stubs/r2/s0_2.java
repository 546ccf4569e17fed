// Stand-in for the ads SDK logger (r2.s0_2); only the members the app calls.
package r2;

import android.util.Log;

public class s0_2 {

    /** Logs an error. */
    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
