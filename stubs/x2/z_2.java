// Stand-in for androidx.lifecycle.MethodCallsLogger (x2.z_2); only the members the app calls.
package x2;

import java.util.HashMap;
import java.util.Map;

/** Records which observer methods one dispatch has already called (method name -> call-type bits). */
public class z_2 {
    public final Map<String, Integer> n = new HashMap<>();
}
