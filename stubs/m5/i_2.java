// Stand-in for the realtime database client's query; only the members the app calls.
package m5;

import r5.l_2;

/** A place in the database: repo, path and query parameters. */
public class i_2 {
    public final l_2 a;
    public final r5.i_2 b;
    public final v5.h_2 c;

    public i_2(l_2 repo, r5.i_2 path) {
        a = repo;
        b = path;
        c = v5.h_2.DEFAULT;
    }
}
