// Stand-in for the realtime database client's Path; only the members the app calls.
package r5;

import java.util.ArrayList;
import java.util.List;

/** A database path: its keys from the root. */
public class i_2 {
    /** The root. */
    public static final i_2 p = new i_2("");

    private final List<String> keys = new ArrayList<>();

    /** Parses "a/b", "/a/b/" and the like; empty keys are dropped. */
    public i_2(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + String.join("/", keys);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && ((i_2) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }
}
