/*
 * A base for ValueSource operators built on another ValueSource. subscribe is final and forwards
 * straight to subscribeActual, which each subclass implements with the public final source at
 * hand.
 */
package unnamed;

/**
 * A {@link ValueSource} built on an upstream one that it subscribes to when subscribed itself.
 */
public abstract class ValueSourceWithUpstream<T, U> implements ValueSource<U> {

    /** The upstream source. */
    public final ValueSource<T> source;

    public ValueSourceWithUpstream(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(ValueObserver<? super U> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ValueObserver<? super U> observer);
}
