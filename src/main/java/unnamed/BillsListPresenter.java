/*
 * Sends the bills request through ApiCalls; the screen gets hideLoading and then onBillsLoaded,
 * and on failure it gets the generic failure answer instead.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Loads an order's pickup bills for the bills screen.
 */
public class BillsListPresenter {

    private final BillsListContract.View view;

    @Inject
    public BillsListPresenter(BillsListContract.View view) {
        this.view = view;
    }

    public void loadBills(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getBill(body), view::onBillsLoaded, view::hideLoading);
    }
}
