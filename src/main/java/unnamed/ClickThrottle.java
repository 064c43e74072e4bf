/*
 * One app-wide timer shared by every caller.
 */
package unnamed;

import android.os.SystemClock;

/** Tells a second tap within a second of the last accepted one. */
public class ClickThrottle {

    private static final long INTERVAL = 1000;
    /**
     * Starting at -1000, a first call at time 0 gives 0 - (-1000) = 1000, which is not under the
     * interval, so that call is accepted.
     */
    private static long lastClick = -INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
