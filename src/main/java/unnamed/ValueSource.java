/*
 * One method: subscribe hands this observer the signals of that subscription.
 */
package unnamed;

/**
 * A source of at most one value, or none, or an error.
 */
public interface ValueSource<T> {

    void subscribe(ValueObserver<? super T> observer);
}
