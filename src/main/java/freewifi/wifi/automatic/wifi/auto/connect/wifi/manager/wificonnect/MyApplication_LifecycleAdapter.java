/*
 * Routes lifecycle events to MyApplication: ON_START calls onMoveToForeground, while other events
 * and onAny calls do nothing. When a logger object is passed, its map n records the call with bit
 * 1, so a repeated dispatch is skipped.
 */
package freewifi.wifi.automatic.wifi.auto.connect.wifi.manager.wificonnect;

import androidx.lifecycle.f_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.k_2;

import java.util.Map;

import x2.z_2;

public class MyApplication_LifecycleAdapter implements f_2 {
  public final MyApplication app;

  public MyApplication_LifecycleAdapter(MyApplication app) {
    this.app = app;
  }

  @Override
  public void a(k_2 owner, g_2.b_2 event,
      boolean onAny, z_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == g_2.b_2.ON_START) {
      if (hasLogger) {
        // Record the call and skip it if it was already made.
        Integer previous = (Integer) ((Map) logger.n).get("onMoveToForeground");
        int previousMask = previous != null ? previous : 0;
        // For example, a stored mask of 1 skips the call; an absent entry or 0 stores 1 and lets
        // it through.
        boolean wasCalled = (previousMask & 1) != 0;
        ((Map) logger.n).put("onMoveToForeground", previousMask | 1);
        if (wasCalled) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
