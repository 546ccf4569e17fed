// Stand-in for the realtime database client's ValueEventListener; only the members the app calls.
package m5;

/** Told on the main thread of the value at a path, or of the error. */
public interface j_2 {
    void a(a_2 snapshot);

    void b(b_2 error);
}
