// Stand-in for the ads SDK mediation adapter parameters (n3.pw); only the members the app calls.
package n3;

public class pw {
}
