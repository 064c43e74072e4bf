package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends CreateOrderActivity's requests and hands each answer to its callback. The preview and the
 * quantity check hide the loading dialog; the steps of a terminal order (create, balance, pay,
 * order state) leave it up, the screen hides it at the end. The preview is sent only after the
 * discounts have come back, since the screen sets the default discount from them. A request that
 * fails on the way comes back as a failed answer.
 */
public class CreateOrderPresenter {

    private final CreateOrderContract.View view;
    private Flowable<BaseResultData> preference = Flowable.empty();

    @Inject
    public CreateOrderPresenter(CreateOrderContract.View view) {
        this.view = view;
    }

    public void requestPreference(JsonObject body) {
        preference = api().getProductPreferenceForCreateOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
        preference.subscribe(view::onPreferenceResult, error -> view.onPreferenceResult(failure(error)));
    }

    public void requestOrderDetail(JsonObject body) {
        send(preference.ignoreElements().onErrorComplete().andThen(api().getProductForCreateOrder(body).subscribeOn(Schedulers.io())),
                view::onOrderDetailResult, true);
    }

    public void checkQuantity(JsonObject body) {
        send(api().getCurrentProduct(body), view::onCheckQuantityResult, true);
    }

    public void createOrder(JsonObject body) {
        send(api().createOrder(body), view::onCreateOrderResult, false);
    }

    public void requestSapBalance(JsonObject body) {
        send(api().getSapBalanceForCreateOrder(body), view::onSapBalanceResult, false);
    }

    public void payOrders(JsonObject body) {
        send(api().offProOrderToPay(body), view::onPayResult, false);
    }

    public void queryOrderInfo(JsonObject body) {
        send(api().getOrderInfo(body), view::onOrderInfoResult, false);
    }

    private void send(Flowable<BaseResultData> call, Consumer<BaseResultData> answer, boolean hideLoading) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (hideLoading) view.hideLoading();
                    answer.accept(result);
                }, error -> {
                    if (hideLoading) view.hideLoading();
                    answer.accept(failure(error));
                });
    }

    /** The answer a screen gets when a request fails on the way. */
    static BaseResultData failure(Throwable error) {
        BaseResultData result = new BaseResultData();
        result.setMessage("网络异常，请稍后重试");
        return result;
    }

    private static ApiService api() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }
}
