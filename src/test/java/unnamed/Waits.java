/*
 * Polls a condition between real sleeps, because the awaited work runs off the test thread. Each
 * round it drains Robolectric's main looper so that tasks posted to it can run.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' bounded wait for an answer from the stub server: at most 100 rounds of 50 ms. */
public class Waits {

    /** Runs the main looper's due tasks until the condition holds or the rounds run out. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, Duration.ZERO);
    }

    /** The same, moving the main looper's clock on by the step each round (for delayed tasks). */
    public static void waitFor(BooleanSupplier condition, Duration step) throws InterruptedException {
        // Gives up without a word after about five seconds (100 rounds of 50 ms), so the caller's
        // own assertion must report the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(50);
        }
        // A last idle runs the tasks posted by the work that made the condition true, before the
        // caller checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
