/*
 * Each subscriber gets its own blocking execute wrapped in Flowable.fromCallable, so backpressure
 * and cancellation come from that inner Flowable.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * What every {@link ApiService} call returns: a Flowable that runs a copy of the Retrofit call on
 * each subscription, emits the response body and completes. A non-2xx answer or an I/O failure
 * ends in onError. The call runs on the subscribing thread: presenters pick the schedulers.
 */
public class SingleResult<T> extends Flowable<T> {

    private final Call<T> call;

    public SingleResult(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.fromCallable(() -> {
            // Cloned because a Retrofit Call can run only once; this lets one SingleResult be
            // subscribed again, for example on retry.
            Response<T> response = call.clone().execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            // A null body, as in a 204 answer, makes fromCallable signal an error instead of
            // completing empty.
            return response.body();
        }).subscribe(subscriber);
    }
}
