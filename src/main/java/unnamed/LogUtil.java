package unnamed;

import android.util.Log;

/** Debug log lines; the tag is a string, or the class name of the object given as tag. */
public class LogUtil {

    private static final String TAG = "OilShop";

    static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? TAG : tag.getClass().getSimpleName();
    }

    public static void log(String tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void d(Object tag, String message) {
        log(tag(tag), message);
    }

    public static void debug(Object tag, String message) {
        log(tag(tag), message);
    }

    public static void i(String tag, String message) {
        Log.i(tag(tag), String.valueOf(message));
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    /** Logs a value the presenter handed over, saying so when it is null. */
    public static void checkNotNull(Object value) {
        log(TAG, value == null ? "null value" : String.valueOf(value));
    }
}
