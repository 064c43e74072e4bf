/*
 * Keeps the given activity in a final field and exposes nothing else; WEActivity's
 * getActivityHelper returns null unless a screen overrides it.
 */
package unnamed;

import android.app.Activity;

/** A screen's helper object, made by the screen for the screen it is given. */
public class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
