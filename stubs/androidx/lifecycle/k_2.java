// Stand-in for androidx.lifecycle.LifecycleOwner (k_2); only the members the app calls.
package androidx.lifecycle;

/** Marker for the owner handed to the generated adapters. */
public interface k_2 {
}
