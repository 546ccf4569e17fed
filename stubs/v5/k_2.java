// Stand-in for the realtime database client's QuerySpec; only the members the app calls.
package v5;

import r5.i_2;

/** A path and its query parameters. */
public class k_2 {
    public final i_2 a;
    public final h_2 c;

    public k_2(i_2 path, h_2 params) {
        a = path;
        c = params;
    }

    /** The spec for the path with default parameters. */
    public static k_2 a(i_2 path) {
        return new k_2(path, h_2.DEFAULT);
    }

    /** Whether the parameters are the default ones. */
    public boolean b() {
        return c == h_2.DEFAULT;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).a.equals(a) && ((k_2) o).c == c;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
