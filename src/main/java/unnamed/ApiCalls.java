/*
 * Runs each server request off the main thread and delivers its result on the main thread, hiding
 * the screen's loading dialog whichever way the request ends. api() builds the service from the
 * base URL in ApiConstants, so ApiConstants.init must have run first. The two send overloads
 * differ in order and in failure handling: one turns any error into the failure() answer, the
 * other passes the error to a handler of its own.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * How the screens send a request: on the io thread, answered on the main thread, and ended, success
 * or failure, by hiding the loading dialog the screen showed.
 */
public class ApiCalls {

    public static ApiService api() {
        // Builds a new service on every call, against whatever base URL is current at that moment.
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    /**
     * The loading dialog hidden first, then the screen's callback; a request that fails on the way
     * comes back to the callback as a failed answer with a message to show.
     */
    public static void send(Flowable<BaseResultData> call, Consumer<BaseResultData> answer, Runnable hideLoading) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoading.run();
                    answer.accept(result);
                }, error -> {
                    hideLoading.run();
                    // The error itself is dropped; the callback sees only a result with the fixed
                    // message and otherwise default fields.
                    answer.accept(failure());
                });
    }

    /** The screen's callback (or, on a failure on the way, its error handler) first, then the loading dialog hidden. */
    public static <T> void send(Flowable<T> call, Consumer<T> answer, Consumer<Throwable> failed, Runnable hideLoading) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    answer.accept(result);
                    hideLoading.run();
                }, error -> {
                    failed.accept(error);
                    hideLoading.run();
                });
    }

    /** The answer a screen gets when a request fails on the way. */
    static BaseResultData failure() {
        BaseResultData failed = new BaseResultData();
        failed.setMessage("网络异常，请稍后重试");
        return failed;
    }
}
