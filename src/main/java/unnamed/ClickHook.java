package unnamed;

import android.view.View;

/** Traces the taps of handlers marked {@link HookedClick}, as {@link ViewAspect} does. */
public class ClickHook {

    public static void beforeClick(Object listener, View view) {
        ViewAspect.beforeClick(listener, view);
    }
}
