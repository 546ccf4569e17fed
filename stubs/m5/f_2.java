// Stand-in for the realtime database client's FirebaseDatabase; only the members the app calls.
package m5;

import r5.e_2;
import r5.l_2;
import r5.q_2;

/** One database: where it is, its config, and its repo once made. */
public class f_2 {
    public final q_2 a;
    public final e_2 b;
    public l_2 c;

    public f_2(q_2 info, e_2 config) {
        a = info;
        b = config;
    }
}
