// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout; only the members the app calls.
package motion;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A FrameLayout (through ConstraintLayout) with the transition listener type. */
public class MotionLayout extends ConstraintLayout {

    public interface TransitionListener {
        void onTransitionStarted(MotionLayout layout, int startId, int endId);

        void onTransitionChange(MotionLayout layout, int startId, int endId, float progress);
    }

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
