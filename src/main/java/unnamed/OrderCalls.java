package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * How the order screens' presenters send a request: on the io thread, answered on the main thread,
 * the loading dialog hidden first, then the screen's callback; a request that fails on the way
 * comes back to the callback as a failed answer with a message to show.
 */
class OrderCalls {

    static ApiService api() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    static void send(Flowable<BaseResultData> call, Consumer<BaseResultData> answer, Runnable hideLoading) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoading.run();
                    answer.accept(result);
                }, error -> {
                    hideLoading.run();
                    BaseResultData failed = new BaseResultData();
                    failed.setMessage("网络异常，请稍后重试");
                    answer.accept(failed);
                });
    }
}
