// Stand-in for the realtime database client's add-listener task; only the members the app calls.
package m5;

import r5.g_2;

/** Adds a registration to the query's repo; runs on the repo's executor. */
public class h_2 implements Runnable {
    public final i_2 a;
    public final g_2 b;

    public h_2(i_2 ref, g_2 registration) {
        a = ref;
        b = registration;
    }

    @Override
    public void run() {
        a.a.addEventRegistration(b);
    }
}
