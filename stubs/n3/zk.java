// Stand-in for the ads SDK service holder (n3.zk); only the members the app calls.
package n3;

public class zk {
    public static final zk f = new zk();
    public final xk b = new xk();
}
