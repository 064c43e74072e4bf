/*
 * A base for Flowable operators that wrap a SingleResult. Subclasses implement Flowable's
 * subscribeActual and reach their input through the public final field.
 */
package unnamed;

import io.reactivex.Flowable;

/**
 * A Flowable built on a main {@link SingleResult} that it subscribes to when subscribed itself.
 */
public abstract class UpstreamFlowable<T, R> extends Flowable<R> {

    /** The main source. */
    public final SingleResult<T> source;

    public UpstreamFlowable(SingleResult<T> source) {
        this.source = source;
    }
}
