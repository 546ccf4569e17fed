// Stand-in for the ads SDK ad request builder (n3.hn); only the members the app calls.
package n3;

import java.util.HashSet;
import java.util.Set;

public class hn {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
