package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the Wi-Fi Auto flags, times and the service state.
 */
public class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("wifi_auto_settings", Context.MODE_PRIVATE);
    }
}
