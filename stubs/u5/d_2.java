// Stand-in for the realtime database client's ParsedUrl; only the members the app calls.
package u5;

import r5.i_2;
import r5.q_2;

/** A database URL: where the database is, and the path it names. */
public class d_2 {
    public final q_2 a;
    public final i_2 b;

    public d_2(q_2 info, i_2 path) {
        a = info;
        b = path;
    }
}
