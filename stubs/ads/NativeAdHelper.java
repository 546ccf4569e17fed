// Stand-in for the app's native ad helper (ads.NativeAdHelper); only the members the app calls.
package ads;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class NativeAdHelper {

    /** No native ad is served: the layout stays empty (space may be null). */
    public static void load(Activity activity, RelativeLayout layout, ImageView space, int style) {
    }
}
