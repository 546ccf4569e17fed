// Stand-in for the ads SDK request-to-parcel converter (n3.ik); only the members the app calls.
package n3;

import android.content.Context;

public class ik {
    public static final ik a = new ik();

    /** The request as sent to the loader; here the request itself. */
    public in a(Context context, in request) {
        return request;
    }
}
