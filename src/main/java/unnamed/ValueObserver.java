/*
 * The callback interface a ValueSource drives. It receives a Disposable first, for cancelling,
 * before any value or terminal signal.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receives a {@link ValueSource}'s signals: onSubscribe, then onNext, onComplete or onError.
 */
public interface ValueObserver<T> {

    void onSubscribe(Disposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
