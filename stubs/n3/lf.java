// Stand-in for the ads SDK app-open load listener wrapper (n3.lf); only the members the app calls.
package n3;

import l2.a_2;

public class lf {
    public final a_2.a_3 a;
    public final String b;

    public lf(a_2.a_3 callback, String adUnit) {
        this.a = callback;
        this.b = adUnit;
    }
}
