// Stand-in for the ads SDK LoadAdError (j2.k_2); only the members the app calls.
package j2;

public class k_2 {
    public final int a;
    /** Message. */
    public final String b;

    public k_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
