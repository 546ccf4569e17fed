// Stand-in for the realtime database client's database error; only the members the app calls.
package m5;

/** Why a read failed. */
public class b_2 {
    public final String a;

    public b_2(String message) {
        a = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + a;
    }
}
