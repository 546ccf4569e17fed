// Stand-in for the ads SDK ad loader (n3.tl); only the members the app calls.
package n3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import j2.k_2;

/** A loader that never has an ad: every request answers "no fill". */
public class tl {
    private lf listener;

    /** Sets the orientation. */
    public void A2(ok orientation) throws RemoteException {
    }

    /** Sets the load listener. */
    public void U1(lf listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sends the request; the answer (no fill) comes on the main looper. */
    public void N3(in request) throws RemoteException {
        final lf target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.a.a(new k_2(3, "No fill."));
            }
        });
    }
}
