/*
 * Attaches a click listener to a view, which replaces any listener set before.
 */
package util;

import android.view.View;

public class ClickHelper {
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
