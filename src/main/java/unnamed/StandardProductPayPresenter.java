/*
 * Both methods hand one request to ApiCalls.send together with the view's answer callback and
 * hideLoading. Neither opens the loading dialog; that is left to the screen.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Loads the order to pay and asks the server for the bank's hand-off.
 */
public class StandardProductPayPresenter {

    private final StandardProductPayContract.View view;

    @Inject
    public StandardProductPayPresenter(StandardProductPayContract.View view) {
        this.view = view;
    }

    public void loadOrder(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getOrderInfo(body), view::onOrderLoaded, view::hideLoading);
    }

    public void pay(JsonObject body) {
        ApiCalls.send(ApiCalls.api().payByIcbcByApp(body), view::onPayResult, view::hideLoading);
    }
}
