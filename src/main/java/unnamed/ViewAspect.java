/*
 * Logs one debug line per tap. The line names the view's resource entry, or "view" when the view
 * has no id, followed by LogUtil's tag for the listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Traces the taps of handlers marked {@link SingleClick}: one log line per tap. */
public class ViewAspect {

    public static void onViewClicked(Object listener, View view) {
        LogUtil.d("ViewAspect", "tap on " + (view.getId() == View.NO_ID ? "view"
                : view.getResources().getResourceEntryName(view.getId())) + " in " + LogUtil.tag(listener));
    }

    public static void trackItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
        // Item taps log the AdapterView instead of the tapped row, and position and id are not
        // logged.
        onViewClicked(listener, parent);
    }
}
