// Stand-in for the ads SDK app-open orientation parcel (n3.ok); only the members the app calls.
package n3;

public class ok {
    public final int a;

    public ok(int orientation) {
        this.a = orientation;
    }
}
