/*
 * Wraps a ValueSource so that a predicate tests each value it emits before the value reaches the
 * subscriber. subscribeActual subscribes the source with a FilterObserver that sits between the
 * upstream and the downstream observer. That observer hands itself to downstream in onSubscribe,
 * so disposal from downstream reaches the upstream Disposable. Errors and completion pass straight
 * through, and a predicate that throws is turned into onError.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterOperator<T> extends ValueSourceWithUpstream<T, T> {
    public final Predicate<? super T> predicate;

    public FilterOperator(ValueSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements ValueObserver<T>, Disposable {

        public final ValueObserver<? super T> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;

        public FilterObserver(ValueObserver<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only while no upstream is set yet, so a second subscription is
            // rejected and downstream is told only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        // Passes the value on when the predicate holds, otherwise completes without a value.
        @Override
        public void onNext(T value) {
            boolean passes;
            try {
                passes = predicate.test(value);
            } catch (Throwable e) {
                // Fatal errors are rethrown here; any other throwable goes to downstream's onError
                // and the value is dropped.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            if (passes) {
                downstream.onNext(value);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            Disposable d = upstream;
            // Marks this observer disposed before disposing the old upstream, so isDisposed, which
            // asks upstream, reads true afterwards.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
