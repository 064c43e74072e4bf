/*
 * Closes screens through the activity records WEApplication keeps; one instance is shared through
 * Dagger.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import common.WEApplication;

/** What Back does: close the screen on top, or close every screen and so leave the app. */
@Singleton
public class BackHandler {

    @Inject
    public BackHandler() {
    }

    /** Closes the screen on top. */
    public void handleBack() {
        Activity top = WEApplication.getInstance().getTopActivity();
        // Nothing happens when no screen is recorded.
        if (top != null) {
            top.finish();
        }
    }

    /** Closes every open screen. */
    public void exit() {
        // Loops over a copy, so the app's own list is not walked while the screens close.
        for (Activity activity : new ArrayList<>(WEApplication.getInstance().getActivities())) {
            activity.finish();
        }
    }
}
