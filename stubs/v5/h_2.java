// Stand-in for the realtime database client's QueryParams; only the members the app calls.
package v5;

/** Query parameters; only the default (the whole value) is used. */
public class h_2 {
    public static final h_2 DEFAULT = new h_2();
}
