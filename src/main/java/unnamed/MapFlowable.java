/*
 * Flowable that, on each subscription, maps the stored source through the mapper and subscribes
 * the caller to the result; the source is set through UpstreamFlowable's constructor.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.functions.Function;

/**
 * Emits each value of the main source through the mapper.
 */
public final class MapFlowable<T, R> extends UpstreamFlowable<T, R> {

    private final Function<? super T, ? extends R> mapper;

    public MapFlowable(SingleResult<T> source, Function<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> subscriber) {
        // A new map is built on every subscribe, so the mapping runs separately for each
        // subscriber.
        source.map(mapper).subscribe(subscriber);
    }
}
