// Stand-in for the ads SDK client-side ads service (n3.xk); only the members the app calls.
package n3;

public class xk {
}
