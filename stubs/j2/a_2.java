// Stand-in for the ads SDK AdError (j2.a_2); only the members the app calls.
package j2;

public class a_2 {
    public final int a;
    /** Message. */
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
