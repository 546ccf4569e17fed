// Stand-in for the ads SDK entry point MobileAds (j2.m_2); only the members the app calls.
package j2;

import android.content.Context;

import o2.b_2;
import o2.c_2;

public class m_2 {

    /** Initialises the SDK: no adapters here, so it reports at once on the caller's thread. */
    public static void a(Context context, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
