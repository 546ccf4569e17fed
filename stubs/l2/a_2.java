// Stand-in for the ads SDK AppOpenAd (l2.a_2); only the members the app calls.
package l2;

import android.app.Activity;

import j2.j_2;
import j2.k_2;

public abstract class a_2 {

    /** Sets the full-screen callback. */
    public abstract void a(j_2 callback);

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);

    /** Load callback. */
    public abstract static class a_3 {
        /** Loaded; the ad is an {@link a_2}. */
        public void b(Object ad) {
        }

        /** Failed to load. */
        public void a(k_2 error) {
        }
    }
}
