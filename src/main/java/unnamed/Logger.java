package unnamed;

/** Log lines of the screens' messages and intents; see {@link LogUtil}. */
public class Logger {

    private static final String TAG = "OilShop";

    public static void i(Object message) {
        LogUtil.i(TAG, String.valueOf(message));
    }

    public static void info(Object message) {
        i(message);
    }

    public static void log(Object message) {
        i(message);
    }

    public static void info(String tag, String message) {
        LogUtil.i(tag, message);
    }

    public static void debug(Object tag, String message) {
        LogUtil.d(tag, message);
    }
}
