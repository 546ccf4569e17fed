// Stand-in for androidx.lifecycle.OnLifecycleEvent (r_2); only the members the app calls.
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an observer method to run on the given event. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface r_2 {
    g_2.b_2 value();
}
