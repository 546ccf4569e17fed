// Stand-in for androidx.constraintlayout.widget.ConstraintHelper; only the members the app calls.
package androidx.constraintlayout.widget;

import android.app.ActivityThread;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A helper view that refers to other views of its ConstraintLayout by id. */
public class ConstraintHelper extends View {
    /** Count of referenced ids. */
    public int n;
    /** The referenced ids (the first n are used). */
    public int[] m = new int[32];
    /** The referenced views, filled by subclasses. */
    public View[] s;

    /**
     * View's constructor dereferences the context (ViewConfiguration.get), so a null context
     * falls back to the current application.
     */
    public ConstraintHelper(Context context) {
        super(context != null ? context : ActivityThread.currentApplication());
        i(null);
    }

    /** Init hook for the layout attributes; nothing to read here. */
    public void i(AttributeSet attributeSet) {
    }
}
