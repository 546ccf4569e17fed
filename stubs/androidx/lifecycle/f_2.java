// Stand-in for androidx.lifecycle.GeneratedAdapter (f_2); only the members the app calls.
package androidx.lifecycle;

import x2.z_2;

/** Implemented by the generated {@code <Observer>_LifecycleAdapter} classes. */
public interface f_2 {
    void a(k_2 owner, g_2.b_2 event, boolean onAny, z_2 logger);
}
