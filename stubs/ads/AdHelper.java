// Stand-in for the app's banner ad helper (ads.AdHelper); only the members the app calls.
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdHelper {

    /** No banner is served: the container stays empty. */
    public static void loadBanner(Activity activity, RelativeLayout container) {
    }
}
