// Stand-in for the realtime database client's DatabaseReference; only the members the app calls.
package m5;

import r5.l_2;

public class d_2 extends i_2 {
    public d_2(l_2 repo, r5.i_2 path) {
        super(repo, path);
    }
}
