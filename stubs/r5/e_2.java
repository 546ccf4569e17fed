// Stand-in for the realtime database client's database config (repo context); only the members the app calls.
package r5;

/** The repo's context: e is its run loop, made with the repo. */
public class e_2 {
    public u5.b_2 e;
}
