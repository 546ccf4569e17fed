// Stand-in for the Firebase client's app options (FirebaseOptions); only the members the app calls.
package com.google.firebase;

/** The app's options; both may be null. */
public class e_2 {
    /** The database URL. */
    public String c;
    /** The project id. */
    public String g;

    public e_2(String databaseUrl, String projectId) {
        c = databaseUrl;
        g = projectId;
    }
}
