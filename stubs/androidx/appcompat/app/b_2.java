// Stand-in for androidx.appcompat.app.AlertDialog (b_2) and its Builder (a_2); only the members the app calls.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 {

    /** Dialog builder: fill {@link #a}, then {@link #a()} builds an android.app.AlertDialog. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            this.a = new AlertController.b_2(context);
        }

        public AlertDialog a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.a);
            builder.setTitle(a.d);
            builder.setView(a.n);
            builder.setPositiveButton(a.f, a.g);
            builder.setNegativeButton(a.h, a.i);
            builder.setCancelable(a.j);
            return builder.create();
        }
    }
}
