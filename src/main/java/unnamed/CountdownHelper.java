/*
 * Counts up from zero on the main thread, posting itself each second until the limit is reached.
 * Each run reports the elapsed seconds and whether counting is done. The counter and the pending
 * runnable are fields, so one helper runs one count at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/** Counts seconds on the main thread, telling the seconds elapsed each second and when it ends. */
public class CountdownHelper {

    public interface Callback {
        void onTick(Integer elapsedSeconds, Boolean finished);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;
    private int elapsed;

    @Inject
    public CountdownHelper() {
    }

    public void start(int seconds, Callback callback) {
        // Removes any earlier count, so a restart never leaves two runnables ticking.
        handler.removeCallbacks(tick);
        elapsed = 0;
        tick = new Runnable() {
            @Override
            public void run() {
                // For start(3): ticks 0, 1 and 2 arrive unfinished, one second apart, then tick 3
                // arrives as finished. start(0) reports 0 finished at once.
                if (elapsed >= seconds) {
                    callback.onTick(elapsed, true);
                } else {
                    callback.onTick(elapsed, false);
                    elapsed++;
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick runs at once, inside start, rather than after a second.
        tick.run();
    }

    /** Stops counting and tells the callback it finished. */
    public void stop(Callback callback) {
        handler.removeCallbacks(tick);
        tick = null;
        // Reports the seconds counted so far, not the target.
        callback.onTick(elapsed, true);
    }
}
