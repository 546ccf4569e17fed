// Stand-in for the ads SDK ad size parcel (n3.jk); only the members the app calls.
package n3;

public class jk {
    /** The app-open ad size. */
    public static jk G() {
        return new jk();
    }
}
