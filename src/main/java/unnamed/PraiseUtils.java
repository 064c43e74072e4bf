/*
 * Fires a market view intent for this app's package; a device with nothing to handle it gets a
 * toast instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's page in the device's app market. */
public class PraiseUtils {

    public static void goPraise(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未安装应用市场");
        }
    }
}
