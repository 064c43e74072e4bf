/*
 * show works from any thread by posting to the main looper when needed. startActivity adds
 * FLAG_ACTIVITY_NEW_TASK in its fallback because Android requires it when starting from a
 * non-Activity Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import common.WEApplication;

/**
 * Short messages and screen starts for code that holds no Context. A screen is started from the
 * screen on top, so it lands in the same task; with none open, from the Application in a new task.
 */
public class ToastUtils {

    public static void show(String message) {
        Context context = WEApplication.getInstance();
        // A toast needs the main looper here, so a call from another thread, such as an io worker,
        // is posted there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void startActivity(Intent intent) {
        Activity top = WEApplication.getInstance().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            WEApplication.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivity(Class<?> screen) {
        startActivity(new Intent(WEApplication.getInstance(), screen));
    }

    /** True for null and for a value whose text is empty. */
    public static boolean isEmpty(Object value) {
        // Uses toString, so " " and "0" are not empty, while an empty StringBuilder is.
        return value == null || value.toString().isEmpty();
    }
}
