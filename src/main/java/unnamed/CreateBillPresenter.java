/*
 * Each method wraps one API call with ApiCalls.send and passes the answer to a View callback. The
 * third argument is what runs once the request ends.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Sends the create-bill screen's requests and hands each answer to its callback.
 */
public class CreateBillPresenter {

    private final BillContract.View view;

    @Inject
    public CreateBillPresenter(BillContract.View view) {
        this.view = view;
    }

    public void loadBars(JsonObject body) {
        // The completion step does nothing here, so the loading dialog stays as it is; the other
        // two requests hide it.
        ApiCalls.send(ApiCalls.api().getCarInfoForCreateOrder(body), view::onBarsLoaded, () -> { });
    }

    public void loadBillDetail(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getCustomOrderInfoForCreateBill(body), view::onBillDetailLoaded, view::hideLoading);
    }

    public void createBill(JsonObject body) {
        ApiCalls.send(ApiCalls.api().batchCreateBill(body), view::onCreateBillResult, view::hideLoading);
    }
}
