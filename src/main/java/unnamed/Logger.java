/*
 * Logs any object at info level under one fixed tag, turning null into the text null.
 */
package unnamed;

/** Log lines of the screens' messages and intents; see {@link LogUtil}. */
public class Logger {

    private static final String TAG = "OilShop";

    public static void i(Object message) {
        LogUtil.i(TAG, String.valueOf(message));
    }
}
