// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (s_2); only the members the app calls.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import x2.z_2;

/**
 * The whole app's lifecycle: ON_START when the first activity starts (app to the foreground),
 * ON_STOP when the last started activity stops.
 */
public class s_2 implements k_2 {

    public static final s_2 u = new s_2();

    public final Registry r = new Registry(this);

    /**
     * Holds each observer's generated adapter and watches the activities of the Application that
     * added the observer. Its callbacks are registered after the app's own, so the app's
     * onActivityStarted runs before ON_START is dispatched.
     */
    public static class Registry extends g_2 implements Application.ActivityLifecycleCallbacks {
        private final k_2 owner;
        private final List<f_2> adapters = new ArrayList<>();
        private Application application;
        private int started;

        public Registry(k_2 owner) {
            this.owner = owner;
        }

        @Override
        public void a(j_2 observer) {
            Application app = observer instanceof Application
                    ? (Application) observer : ActivityThread.currentApplication();
            if (app != application) {
                // One Application per process on a device; a test runner may make a new one per
                // test, and then the old one's observers and count are dropped.
                if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
                adapters.clear();
                started = 0;
                application = app;
                if (app != null) {
                    app.registerActivityLifecycleCallbacks(this);
                }
            }
            f_2 adapter = adapterFor(observer);
            adapters.add(adapter);
            if (started > 0) {
                dispatch(adapter, b_2.ON_START);
            }
        }

        /** Finds {@code <observer's class>_LifecycleAdapter} and builds it around the observer. */
        private static f_2 adapterFor(j_2 observer) {
            String name = observer.getClass().getName() + "_LifecycleAdapter";
            try {
                Class<?> type = Class.forName(name, true, observer.getClass().getClassLoader());
                for (Constructor<?> ctor : type.getConstructors()) {
                    Class<?>[] params = ctor.getParameterTypes();
                    if (params.length == 1 && params[0].isInstance(observer)) {
                        return (f_2) ctor.newInstance(observer);
                    }
                }
                throw new IllegalArgumentException(name + " has no constructor taking the observer");
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No generated adapter " + name, e);
            }
        }

        private void dispatch(b_2 event) {
            for (f_2 adapter : new ArrayList<>(adapters)) {
                dispatch(adapter, event);
            }
        }

        private void dispatch(f_2 adapter, b_2 event) {
            z_2 logger = new z_2();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1) {
                dispatch(b_2.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started > 0) {
                started--;
                if (started == 0) {
                    dispatch(b_2.ON_STOP);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
