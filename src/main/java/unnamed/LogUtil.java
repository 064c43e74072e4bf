/*
 * Wraps Android's Log with a tag rule: a String tag is used as it is, null falls back to the app
 * tag, and any other object gives its class's simple name.
 */
package unnamed;

import android.util.Log;

/** Debug log lines; the tag is a string, or the class name of the object given as tag. */
public class LogUtil {

    private static final String TAG = "OilShop";

    static String tag(Object tag) {
        // For example, passing an activity instance logs under its class name; i takes only a
        // String tag, so only d can reach that case.
        return tag instanceof String ? (String) tag : tag == null ? TAG : tag.getClass().getSimpleName();
    }

    public static void d(Object tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag(tag), String.valueOf(message));
    }
}
