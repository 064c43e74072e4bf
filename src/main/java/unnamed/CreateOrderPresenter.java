/*
 * Sends the order-creation screen's requests through ApiCalls.send, which hands each answer to a
 * View callback and runs a completion step. The one shared state is the preference stream.
 * requestPreference replaces and starts it, and requestOrderDetail waits for it to finish before
 * sending. requestPreference must therefore be called first for the wait to take effect.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
    /**
     * Starts empty, so an order detail requested before any preference request is sent at once.
     */
    private Flowable<BaseResultData> preference = Flowable.empty();

    @Inject
    public CreateOrderPresenter(CreateOrderContract.View view) {
        this.view = view;
    }

    public void requestPreference(JsonObject body) {
        // cache() lets the later wait in requestOrderDetail reuse this result instead of sending
        // the request a second time.
        preference = ApiCalls.api().getProductPreferenceForCreateOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
        // An error is turned into ApiCalls.failure() so the screen still receives a preference
        // answer.
        preference.subscribe(view::onPreferenceResult, error -> view.onPreferenceResult(ApiCalls.failure()));
    }

    public void requestOrderDetail(JsonObject body) {
        // ignoreElements keeps only completion, and onErrorComplete lets a failed preference
        // request still release the detail request. The detail call is made only after that.
        ApiCalls.send(preference.ignoreElements().onErrorComplete().andThen(ApiCalls.api().getProductForCreateOrder(body).subscribeOn(Schedulers.io())),
                view::onOrderDetailResult, view::hideLoading);
    }

    public void checkQuantity(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getCurrentProduct(body), view::onCheckQuantityResult, view::hideLoading);
    }

    public void createOrder(JsonObject body) {
        ApiCalls.send(ApiCalls.api().createOrder(body), view::onCreateOrderResult, () -> { });
    }

    public void requestSapBalance(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getSapBalanceForCreateOrder(body), view::onSapBalanceResult, () -> { });
    }

    public void payOrders(JsonObject body) {
        ApiCalls.send(ApiCalls.api().offProOrderToPay(body), view::onPayResult, () -> { });
    }

    public void queryOrderInfo(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getOrderInfo(body), view::onOrderInfoResult, () -> { });
    }
}
