// Stand-in for the ads SDK AdapterStatus (o2.a_2); only the members the app calls.
package o2;

public interface a_2 {
    /** Description. */
    String a();

    /** Latency in milliseconds. */
    int b();
}
