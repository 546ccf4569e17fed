// Stand-in for the ads SDK FullScreenContentCallback (j2.j_2); only the members the app calls.
package j2;

public abstract class j_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a_2 error) {
    }

    /** Shown. */
    public void c() {
    }
}
