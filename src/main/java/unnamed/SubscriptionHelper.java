/*
 * Thin wrappers over RxJava's internal SubscriptionHelper that forward their arguments unchanged,
 * so callers use this class instead of importing the internal package.
 */
package unnamed;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets, requests through and cancels a Subscription held in an AtomicReference. A cancelled
 * reference holds RxJava's CANCELLED marker.
 */
public final class SubscriptionHelper {

    private SubscriptionHelper() {
    }

    public static boolean isCancelled(Subscription s) {
        // Compares by identity with the shared CANCELLED instance, which a real Subscription never
        // is.
        return s == io.reactivex.internal.subscriptions.SubscriptionHelper.CANCELLED;
    }

    public static boolean cancel(AtomicReference<Subscription> field) {
        // Returns true only for the call that swaps in CANCELLED and cancels the held
        // Subscription; any later call returns false.
        return io.reactivex.internal.subscriptions.SubscriptionHelper.cancel(field);
    }

    /** Sets the Subscription if none is set yet and requests n from it. */
    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s, long n) {
        // If a Subscription is already set, s is cancelled and false is returned.
        return io.reactivex.internal.subscriptions.SubscriptionHelper.setOnce(field, s, n);
    }

    /** Requests n now, or keeps it in "requested" until the Subscription arrives. */
    public static void deferredRequest(AtomicReference<Subscription> field, AtomicLong requested, long n) {
        io.reactivex.internal.subscriptions.SubscriptionHelper.deferredRequest(field, requested, n);
    }

    /** Sets the Subscription once and requests what "requested" holds. */
    public static boolean deferredSetOnce(AtomicReference<Subscription> field, AtomicLong requested, Subscription s) {
        return io.reactivex.internal.subscriptions.SubscriptionHelper.deferredSetOnce(field, requested, s);
    }
}
