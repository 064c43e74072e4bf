/*
 * Forwards a bill-change body to the repository's sendRequest. ApiCalls.send then delivers the
 * reply to the view's onModifyResult and gets dismissLoadingDialog as its closing hook.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Sends a bill's change through the order repository and hands the answer to the screen.
 */
public class ModifyBillPresenter {

    private final BillInfoContract.Model model;
    private final ModifyBillContract.View view;

    @Inject
    public ModifyBillPresenter(OrderRepository model, ModifyBillContract.View view) {
        this.model = model;
        this.view = view;
    }

    public void submitModify(JsonObject body) {
        // The screen's dialog dismissal is passed as the third argument rather than hideLoading.
        ApiCalls.send(model.sendRequest(body), view::onModifyResult, view::dismissLoadingDialog);
    }
}
