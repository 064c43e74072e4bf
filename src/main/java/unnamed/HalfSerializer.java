package unnamed;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps onNext, called from one thread, from overlapping a terminal signal sent from another:
 * "wip" counts the signals in flight and "errors" holds the error that ends the stream.
 */
public final class HalfSerializer {

    private HalfSerializer() {
    }

    public static <T> void onNext(Subscriber<? super T> subscriber, T value, AtomicInteger wip, ErrorCollector errors) {
        io.reactivex.internal.util.HalfSerializer.onNext(subscriber, value, wip, errors.error);
    }

    public static void onError(Subscriber<?> subscriber, Throwable ex, AtomicInteger wip, ErrorCollector errors) {
        io.reactivex.internal.util.HalfSerializer.onError(subscriber, ex, wip, errors.error);
    }

    public static void onComplete(Subscriber<?> subscriber, AtomicInteger wip, ErrorCollector errors) {
        io.reactivex.internal.util.HalfSerializer.onComplete(subscriber, wip, errors.error);
    }
}
