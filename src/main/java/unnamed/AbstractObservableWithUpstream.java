/*
 * Stores only the upstream. A subclass must implement Observable's subscribeActual and subscribe
 * to source there; this class subscribes nothing by itself.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable built on an upstream source that it subscribes to when subscribed itself.
 */
public abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {

    /** The upstream source. */
    public final ObservableSource<T> source;

    public AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }
}
