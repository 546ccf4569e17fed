// Stand-in for the realtime database client's event registration manager; only the members the app calls.
package r5;

import java.util.HashMap;
import java.util.List;

/** The registrations, by registration. */
public class p0_2 {
    public static final p0_2 b = new p0_2();

    public final HashMap<g_2, List<g_2>> a = new HashMap<>();
}
