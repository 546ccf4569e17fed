// Stand-in for com.google.android.gms.common.internal.Preconditions (d_2); only the members the app calls.
package com.google.android.gms.common.internal;

public class d_2 {

    /** Returns ref, or throws NullPointerException with the message when it is null. */
    public static <T> T i(T ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return ref;
    }
}
