// Stand-in for androidx.appcompat.app.AlertController; only the members the app calls.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** The dialog parameters the builder collects. */
    public static class b_2 {
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** Positive button text and listener. */
        public CharSequence f;
        public DialogInterface.OnClickListener g;
        /** Negative button text and listener. */
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        /** Cancelable. */
        public boolean j = true;
        /** Custom view. */
        public View n;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
