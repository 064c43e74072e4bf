package unnamed;

import io.reactivex.internal.util.AtomicThrowable;

/**
 * Holds the error that ends a stream, for {@link HalfSerializer}.
 */
public final class ErrorCollector {

    final AtomicThrowable error = new AtomicThrowable();
}
