// Stand-in for the realtime database client's DatabaseException; only the members the app calls.
package m5;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
