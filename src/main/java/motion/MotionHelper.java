/*
 * Holds a progress value and two boolean flags for a ConstraintHelper that is also registered as a
 * MotionLayout transition listener, whose start and change callbacks do nothing. setProgress
 * stores the value and then walks the helper's parent, taking one of two paths depending on n. The
 * flags come from XML attributes read in i.
 */
package motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.StyleableAttrs;

public class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    public View[] views;
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
        // When n is positive the parent is cast to ConstraintLayout, so this branch throws if the
        // parent is another ViewGroup type; the else branch accepts any ViewGroup parent.
        if (n > 0) {
            ConstraintLayout parent = (ConstraintLayout) getParent();
            // s is reallocated only when it is missing or its length differs from n, so repeated
            // calls with the same n reuse one array, and views ends up pointing at that same
            // array.
            if (s == null || s.length != n) {
                s = new View[n];
            }
            for (int i = 0; i < n; i++) {
                int id = m[i];
                s[i] = parent.d(id);
            }
            views = s;
            for (int i = 0; i < n; i++) {
                View view = views[i];
            }
        } else {
            ViewGroup parent = (ViewGroup) getParent();
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                boolean ok = parent.getChildAt(i) instanceof MotionHelper;
            }
        }
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onTransitionStarted(MotionLayout layout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
    }

    public boolean reverseFlag = false;
    public boolean animateFlag = false;
    protected MotionHelper() {
        super(null);
    }

    @Override
    public void i(AttributeSet attributeSet) {
        super.i(attributeSet);
        if (attributeSet != null) {
            // Attributes are read against StyleableAttrs.motionHelper, and getIndex yields
            // positions in that array, so index 1 maps to reverseFlag and index 0 to animateFlag.
            TypedArray style = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.motionHelper);
            int count = style.getIndexCount();
            for (int i = 0; i < count; i++) {
                int id = style.getIndex(i);
                if (id == 1) {
                    // getBoolean falls back to the flag's current value, so an attribute that is
                    // left out keeps the false default.
                    reverseFlag = style.getBoolean(id, reverseFlag);
                } else if (id == 0) {
                    animateFlag = style.getBoolean(id, animateFlag);
                }
            }
            // Must come after the last read, because a recycled TypedArray returns to the
            // framework pool.
            style.recycle();
        }
    }
}
