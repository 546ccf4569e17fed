// Stand-in for the ads SDK app-open ad loader factory (n3.uk); only the members the app calls.
package n3;

import android.content.Context;

public class uk {
    public uk(xk service, Context context, jk size, String adUnit, pw parameters, int format) {
    }

    /** Creates the loader (a {@link tl}). */
    public Object d(Context context, boolean remote) {
        return new tl();
    }
}
