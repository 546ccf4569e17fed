// Stand-in for androidx.lifecycle.LifecycleObserver (j_2); only the members the app calls.
package androidx.lifecycle;

/** Marker for lifecycle observers. */
public interface j_2 {
}
