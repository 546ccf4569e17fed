// Stand-in for the ads SDK InitializationStatus (o2.b_2); only the members the app calls.
package o2;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    /** Adapter class name -> status; this stand-in has no adapters. */
    public Map<String, a_2> c() {
        return new HashMap<>();
    }
}
