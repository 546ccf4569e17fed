// Stand-in for the AppCompat activity base (e.h_2); only the members the app calls.
package e;

/** The screens' base activity: a plain framework activity. */
public class h_2 extends android.app.Activity {
}
