/*
 * Wraps one fixed value as an Observable. Every subscription delegates to a fresh Observable.just,
 * so each subscriber gets the value and then completion.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An Observable that emits one value and completes.
 */
public final class ObservableValue<T> extends Observable<T> {

    private final T value;

    private ObservableValue(T value) {
        this.value = value;
    }

    public static <T> ObservableValue<T> just(T value) {
        return new ObservableValue<>(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Observable.just rejects null, so a null value fails here at subscription time rather
        // than in just(...).
        Observable.just(value).subscribe(observer);
    }
}
