// Stand-in for the Firebase client's component container; only the members the app calls.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/** The app's components by type; holds the database component. */
public class c_2 {
    private final Map<Class<?>, Object> components = new HashMap<>();

    c_2() {
        components.put(m5.g_2.class, new m5.g_2());
    }

    /** The component of the given type, or null. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
