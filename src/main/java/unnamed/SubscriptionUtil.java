package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class SubscriptionUtil {

    private SubscriptionUtil() {
    }

    /** Gives the subscriber an empty Subscription, then the error. */
    public static void error(Throwable e, Subscriber<?> subscriber) {
        EmptySubscription.error(e, subscriber);
    }
}
