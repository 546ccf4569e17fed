// Stand-in for the ads SDK OnInitializationCompleteListener (o2.c_2); only the members the app calls.
package o2;

public interface c_2 {
    void a(b_2 status);
}
