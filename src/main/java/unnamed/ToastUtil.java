package unnamed;

import android.content.Context;
import android.content.Intent;

import common.WEApplication;

/** The settings screens' names for {@link ToastUtils}. */
public class ToastUtil {

    public static void makeText(String message) {
        ToastUtils.show(message);
    }

    public static void startActivity(Intent intent) {
        ToastUtils.startActivity(intent);
    }

    public static void startActivityByClass(Class<?> screen) {
        ToastUtils.startActivity(screen);
    }

    public static Context getContext() {
        return WEApplication.getInstance();
    }
}
