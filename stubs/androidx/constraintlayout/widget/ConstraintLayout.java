// Stand-in for androidx.constraintlayout.widget.ConstraintLayout; only the members the app calls.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child with this id, or null. */
    public View d(int id) {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }
}
