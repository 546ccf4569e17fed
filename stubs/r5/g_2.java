// Stand-in for the realtime database client's event registration; only the members the app calls.
package r5;

/** A listener registered at a query spec. */
public abstract class g_2 {
    /** The registration manager it is attached to. */
    public p0_2 b;
    /** Whether it was registered by the user. */
    public boolean c;

    /** Whether it is zombied (removed); never here. */
    public boolean g() {
        return false;
    }

    public abstract v5.k_2 spec();

    /** Hands on a value; called on the main thread. */
    public abstract void onData(m5.a_2 snapshot);

    /** Hands on an error; called on the main thread. */
    public abstract void onError(m5.b_2 error);
}
