/*
 * Emits every item of an upstream Observable and, once it completes, subscribes to one Single and
 * emits that Single's success value before completing downstream. ConcatWithObserver observes both
 * sources and keeps the active upstream Disposable in itself, so dispose() cancels whichever
 * source is running. The done flag switches phases and is set before the Single is subscribed.
 * Errors from either source pass straight to the downstream observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ConcatWithSingle<T> extends AbstractObservableWithUpstream<T, T> {
    public final SingleSource<? extends T> nextSource;

    public ConcatWithSingle(ObservableSource<T> source, SingleSource<? extends T> next) {
        super(source);
        this.nextSource = next;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own observer, which keeps its own reference to the Single.
        source.subscribe(new ConcatWithObserver<T>(observer, nextSource));
    }

    public static final class ConcatWithObserver<T> extends AtomicReference<Disposable>
    implements Observer<T>, SingleObserver<T>, Disposable {

        private static final long serialVersionUID = -1953724749712440952L;
        public final Observer<? super T> downstream;

        public SingleSource<? extends T> nextSource;

        /**
         * False while the Observable runs, true from the moment the Single is about to be
         * subscribed.
         */
        public boolean done;

        public ConcatWithObserver(Observer<? super T> actual, SingleSource<? extends T> next) {
            this.downstream = actual;
            this.nextSource = next;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                // When the Single subscribes, done is already true, so its Disposable is stored
                // but downstream gets onSubscribe only once.
                if (!done) {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (done) {
                downstream.onComplete();
            } else {
                done = true;
                // Unlike dispose, replace clears the finished upstream Disposable without
                // disposing it, leaving the slot empty so setOnce accepts the Single's Disposable.
                DisposableHelper.replace(this, null);
                SingleSource<? extends T> ns = nextSource;
                // The field is cleared once the Single is taken, so this observer no longer holds
                // it.
                nextSource = null;
                ns.subscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            downstream.onNext(t);
            downstream.onComplete();
        }
    }
}
