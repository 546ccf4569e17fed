// Stand-in for the realtime database client's run loop; only the members the app calls.
package u5;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** One background thread for a repo's work. */
public class b_2 {
    public final ScheduledExecutorService a = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "database-run-loop");
        thread.setDaemon(true);
        return thread;
    });
}
