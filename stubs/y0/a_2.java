// Stand-in for androidx.multidex.MultiDex (y0.a_2); only the members the app calls.
package y0;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class a_2 {

    /** True when the VM loads secondary dex files itself (ART reports version 2 or later). */
    public static final boolean b = supportsMultidex(System.getProperty("java.vm.version"));

    private static boolean supportsMultidex(String version) {
        if (version == null) {
            return false;
        }
        int end = 0;
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            end++;
        }
        return end > 0 && Integer.parseInt(version.substring(0, end)) >= 2;
    }

    /** Would load the secondary dex files into the class loader; this stand-in has none to patch. */
    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolder,
            String prefix, boolean clean) throws Exception {
        Log.i("MultiDex", "Nothing to patch for " + sourceApk + " (" + secondaryFolder + ")");
    }
}
