// Stand-in for the realtime database client's RepoManager; only the members the app calls.
package r5;

/** Makes repos. */
public class u_2 {
    /** A repo for the database, with its own run loop. */
    public static l_2 a(e_2 config, q_2 info, m5.f_2 database) {
        synchronized (config) {
            if (config.e == null) {
                config.e = new u5.b_2();
            }
        }
        return new l_2(info, config, database);
    }
}
