// Stand-in for androidx.lifecycle.Lifecycle (g_2); only the members the app calls.
package androidx.lifecycle;

public abstract class g_2 {

    /** Lifecycle events. */
    public enum b_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    /** Adds an observer. */
    public abstract void a(j_2 observer);
}
