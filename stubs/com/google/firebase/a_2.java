// Stand-in for the Firebase client's default app (FirebaseApp); only the members the app calls.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

/** The default app: its options come from the app's string resources. */
public class a_2 {
    private static a_2 instance;

    /** Options: c = database URL, g = project id. */
    public final e_2 c;
    /** Components, such as the database component. */
    public final c_2 d;
    private volatile boolean deleted;

    private a_2(Context context) {
        c = new e_2(string(context, "firebase_database_url"), string(context, "project_id"));
        d = new c_2();
    }

    /** The default app, made from the current Application on first use. */
    public static synchronized a_2 b() {
        if (instance == null) {
            Context context = ActivityThread.currentApplication();
            if (context == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            instance = new a_2(context);
        }
        return instance;
    }

    /** Checks that the app has not been deleted. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
