/*
 * Combines each item of a main SingleResult with the most recent item of every other Publisher,
 * passes the combiner one array and emits the result downstream. subscribeActual gathers the other
 * sources into an array, subscribes them through WithLatestInnerSubscriber instances that store
 * values in the coordinator's latestValues, and only then subscribes the main source to the
 * coordinator. The coordinator emits only when every other source has a value. Otherwise it drops
 * the main item and requests one more. An error anywhere, the main source completing, or another
 * source completing empty ends the stream and cancels the remaining subscriptions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Joins each value of the main source with the latest value of every other source into one
 * Object[] for the combiner. The main value sits at index 0 and the other sources follow in
 * subscription order.
 */
public final class WithLatestFromMany<T, R> extends UpstreamFlowable<T, R> {

    /** The array of sources. */
    @Nullable
    public final Publisher<?>[] sources;

    /** The iterable of sources. */
    @Nullable
    public final Iterable<? extends Publisher<?>> sourcesIterable;

    /** The function to combine the values. */
    public final Function<? super Object[], R> combiner;
    
    /**
     * Constructs a WithLatestFromMany operator which subscribes to the given array of sources.
     * @param source the main source
     * @param sources the array of other sources
     * @param combiner the function to combine values of all sources
     */
    public WithLatestFromMany(
            @NonNull SingleResult<T> source, 
            @NonNull Publisher<?>[] sources, 
            Function<? super Object[], R> combiner) {
        super(source);
        this.sources = sources;
        // Exactly one of sources and sourcesIterable is non-null, and subscribeActual checks
        // sources first to choose how to gather them.
        this.sourcesIterable = null;
        this.combiner = combiner;
    }

    /**
     * Constructs a WithLatestFromMany operator which subscribes to the given iterable of sources.
     * @param source the main source
     * @param sourcesIterable the Iterable of other sources
     * @param combiner the function to combine values of all sources
     */
    public WithLatestFromMany(
            @NonNull SingleResult<T> source, 
            @NonNull Iterable<? extends Publisher<?>> sourcesIterable, 
            @NonNull Function<? super Object[], R> combiner) {
        super(source);
        this.sources = null;
        this.sourcesIterable = sourcesIterable;
        this.combiner = combiner;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> subscriber) {
        // This is a local copy, because the Iterable path replaces it with a freshly gathered
        // array.
        Publisher<?>[] sources = this.sources;
        int count;
        if (sources == null) {
            // Sources from the Iterable are gathered into a growing array that starts at 8 slots
            // and grows by half each time it fills (8, 12, 18, ...).
            sources = new Publisher[8];
            count = 0;
            try {
                for (Publisher<?> p : sourcesIterable) {
                    if (count == sources.length) {
                        Publisher<?>[] b = new Publisher[count + (count >> 1)];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    // count ends as the number of sources gathered. Slots past it stay null and
                    // are never read, because every later loop stops at count.
                    sources[count++] = p;
                }
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other failure while iterating is sent to the
                // subscriber, and nothing is subscribed.
                Exceptions.throwIfFatal(e);
                EmptySubscription.error(e, subscriber);
                return;
            }
        } else {
            // The caller's array is used as is, without copying, and its elements are read again
            // only in subscribeSources.
            count = sources.length;
        }
        
        // With no other sources, each main value is passed to the combiner alone as a one-element
        // array.
        if (count == 0) {
            // subscribeActual is called on the new MapFlowable directly instead of through
            // subscribe, and no coordinator or inner subscribers are built.
            new MapFlowable<T, R>(source, new ValueCombiner()).subscribeActual(subscriber);
            return;
        }

        // count sizes both the inner subscriber array and latestValues, so index i of each matches
        // sources[i] and args[i + 1].
        WithLatestFromCoordinator<T, R> coordinator = new WithLatestFromCoordinator<>(subscriber, combiner, count);
        // The subscriber gets its Subscription before anything is subscribed. Requests made now
        // are held in "requested" until the main source arrives.
        subscriber.onSubscribe(coordinator);
        // Other sources are subscribed before the main source so their values can be in place
        // first. Main values that arrive before every other source has a value are dropped.
        coordinator.subscribeSources(sources, count);
        source.subscribe(coordinator);
    }
    
    /**
     * Used only on the zero-source path. Like tryOnNext, it turns a null combiner result into a
     * NullPointerException carrying the message.
     */
    public final class ValueCombiner implements Function<T, R> {
        @Override
        public R apply(T v) throws Exception {
            return ObjectHelper.requireNonNull(
                    combiner.apply(new Object[] { v }), "The combiner returned a null value");
        }
    }
    
    /**
     * Receives one other source and requests it unbounded. hasValue is written only from this
     * source's onNext.
     */
    public static final class WithLatestInnerSubscriber
    extends AtomicReference<Subscription>
    implements FlowableSubscriber<Object> {
        private static final long serialVersionUID = 3256684027868224024L;
        public final WithLatestFromCoordinator<?, ?> parent;
        /**
         * This subscriber's slot in latestValues, which tryOnNext copies into args[index + 1].
         */
        public final int index;

        /**
         * A plain field, because onComplete reads it and the Reactive Streams rules order
         * onComplete after every onNext on the same subscriber.
         */
        public boolean hasValue;
        
        
        public WithLatestInnerSubscriber(WithLatestFromCoordinator<?, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }
        
        
        public void dispose() {
            SubscriptionHelper.cancel(this);
        }
        
        @Override
        public void onSubscribe(Subscription s) {
            // There is no backpressure on the other sources, since a new value simply overwrites
            // the old one.
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }
        
        @Override
        public void onNext(Object t) {
            // hasValue only ever turns true, and the check avoids rewriting it on every value.
            if (!hasValue) {
                hasValue = true;
            }
            parent.innerNext(index, t);
        }
        
        @Override
        public void onError(Throwable t) {
            parent.innerError(index, t);
        }
        
        @Override
        public void onComplete() {
            // Reports whether a value ever arrived, because a source that completes empty can
            // never take part in a combination.
            parent.innerComplete(index, hasValue);
        }
    }
    
    /**
     * The AtomicInteger state and "errors" are what HalfSerializer uses to keep onNext from
     * overlapping a terminal signal sent from another thread.
     */
    public static final class WithLatestFromCoordinator<T, R>
    extends AtomicInteger
    implements ConditionalSubscriber<T>, Subscription {
        private static final long serialVersionUID = 1577321883966341961L;
        public final Subscriber<? super R> downstream;
        public final Function<? super Object[], R> combinerFn;
        /**
         * One per other source, and entry i is subscribed to sources[i].
         */
        public final WithLatestInnerSubscriber[] subscribers;
        /**
         * Slot i stays null until source i emits, and tryOnNext reads null as "no value yet".
         * Reactive Streams forbids null items, so a stored value is never null.
         */
        public final AtomicReferenceArray<Object> latestValues;
        public final AtomicReference<Subscription> upstream;
        public final AtomicLong requested;
        
        public final AtomicThrowable errors;
        
        /**
         * Volatile because inner sources may set it from their own threads while the main source's
         * thread reads it in tryOnNext and onNext.
         */
        public volatile boolean done;
        
        public WithLatestFromCoordinator(Subscriber<? super R> downstream, 
                Function<? super Object[], R> combinerFn, int count) {
            this.downstream = downstream;
            this.combinerFn = combinerFn;
            WithLatestInnerSubscriber[] subscribers = new WithLatestInnerSubscriber[count];
            for (int i = 0; i < count; i++) {
                subscribers[i] = new WithLatestInnerSubscriber(this, i);
            }
            this.subscribers = subscribers;
            latestValues = new AtomicReferenceArray<>(count);
            upstream = new AtomicReference<>();
            requested = new AtomicLong();
            
            errors = new AtomicThrowable();
        }
        

        /**
         * Pass -1 to cancel every other source. Otherwise the source at "index" is skipped because
         * it has already terminated.
         */
        public void cancelOthers(int index) {
            WithLatestInnerSubscriber[] subscribers = this.subscribers;
            for (int i = 0; i < subscribers.length; i++) {
                if (i != index) {
                    subscribers[i].dispose();
                }
            }
        }
        
        @Override
        public void cancel() {
            // The downstream cancels the main source first, then every other source, and done is
            // left unchanged here.
            SubscriptionHelper.cancel(upstream);
            for (WithLatestInnerSubscriber s : subscribers) {
                s.dispose();
            }
        }
        
        /**
         * Only the latest value is kept. Values from other sources never emit on their own.
         */
        public void innerNext(int index, Object value) {
            // AtomicReferenceArray.set is a volatile write, so the main source's thread sees the
            // newest value even when the inner source emits on another thread.
            latestValues.set(index, value);
        }
        
        public void innerError(int index, Throwable ex) {
            // done is set before cancelling, so a main value arriving at the same time is rejected
            // by tryOnNext and is not re-requested by onNext.
            done = true;
            SubscriptionHelper.cancel(upstream);
            // The failed source is skipped, since it has already terminated.
            cancelOthers(index);
            HalfSerializer.onError(downstream, ex, this, errors);
        }
        
        /**
         * A source that completes after a value is ignored, so its last value stays usable.
         * Completing empty ends the whole operator.
         */
        public void innerComplete(int index, boolean hasValue) {
            // Suppose a source emits 5 and then completes: every later main value is combined with
            // 5. A source that completes with nothing would leave its slot null forever and make
            // every main value drop.
            if (!hasValue) {
                done = true;
                SubscriptionHelper.cancel(upstream);
                cancelOthers(index);
                HalfSerializer.onComplete(downstream, this, errors);
            }
        }
        
        @Override
        public void request(long n) {
            // Downstream demand goes only to the main source, because the other sources already
            // run unbounded.
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }
        
        /**
         * n is the number of valid entries, since the array from the Iterable path can be longer
         * with null slots after n.
         */
        public void subscribeSources(Publisher<?>[] sources, int n) {
            WithLatestInnerSubscriber[] subscribers = this.subscribers;
            AtomicReference<Subscription> upstream = this.upstream;
            for (int i = 0; i < n; i++) {
                // Stops subscribing the remaining sources once the main subscription slot is
                // cancelled, either by the downstream or by an inner error.
                if (SubscriptionHelper.isCancelled(upstream.get())) {
                    return;
                }
                // A source may signal inside subscribe, so values, an error or an empty completion
                // can land here before the main source is subscribed.
                sources[i].subscribe(subscribers[i]);
            }
        }
        
        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }
        
        @Override
        public boolean tryOnNext(T t) {
            // true after any termination, whether own or from another source. Returning false here
            // also keeps onNext from requesting more.
            if (done) {
                return false;
            }
            AtomicReferenceArray<Object> array = latestValues;
            // The number of other sources, fixed when the coordinator was built.
            int count = array.length();
            
            // With 2 other sources, args has 3 slots: args[0] is the main value and args[1..2]
            // hold the latest others.
            Object[] args = new Object[count + 1];
            args[0] = t;
            
            for (int i = 0; i < count; i++) {
                Object o = array.get(i);
                if (o == null) {
                    // A source with no value yet makes this main value drop. Returning false lets
                    // onNext ask for a replacement.
                    return false;
                }
                args[i + 1] = o;
            }
            
            R v;
            try {
                // A null result becomes an exception and is handled like a combiner failure in the
                // catch below.
                v = ObjectHelper.requireNonNull(combinerFn.apply(args), "The combiner returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Cancels everything first. "done" is still false here, so onError below still
                // signals the downstream.
                cancel();
                onError(ex);
                return false;
            }
            
            // If another thread is delivering a terminal signal at that moment, HalfSerializer
            // drops this value rather than interleave the two.
            HalfSerializer.onNext(downstream, v, this, errors);
            
            // true tells a conditional upstream that this item counted against the downstream's
            // demand.
            return true;
        }
        
        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                // upstream.get() is set by now, because onNext only follows onSubscribe.
                if (!done) {
                    // Replaces a dropped value with a request for one more, so the downstream's
                    // requested amount is still honoured.
                    upstream.get().request(1);
                }
            }
        }
        
        @Override
        public void onError(Throwable throwable) {
            if (done) {
                // A second terminal signal after "done" goes to RxJavaPlugins rather than the
                // downstream.
                RxJavaPlugins.onError(throwable);
                return;
            }
            done = true;
            // -1 cancels every other source. The main source is the one signalling, so its
            // subscription is left alone.
            cancelOthers(-1);
            HalfSerializer.onError(downstream, throwable, this, errors);
        }
        
        @Override
        public void onComplete() {
            // The main source completing ends the stream even while other sources are still live.
            // A repeated completion is ignored without a report, unlike a repeated error.
            if (!done) {
                done = true;
                cancelOthers(-1);
                HalfSerializer.onComplete(downstream, this, errors);
            }
        }
    }
}
