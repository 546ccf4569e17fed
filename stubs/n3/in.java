// Stand-in for the ads SDK ad request (n3.in); only the members the app calls.
package n3;

import java.util.HashSet;
import java.util.Set;

public class in {
    public final Set<String> a;

    public in(hn builder) {
        this.a = new HashSet<>(builder.d);
    }
}
