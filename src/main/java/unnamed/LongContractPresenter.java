/*
 * Both requests go through send, which passes the call, a success callback, a failure handler and
 * a final step to ApiCalls.send.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * Pages the long contracts and lists a contract's products. Every request ends by hiding the
 * loading dialog.
 */
public class LongContractPresenter {

    private final LongContractContract.View view;

    @Inject
    public LongContractPresenter(LongContractContract.View view) {
        this.view = view;
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        // A failure shows the error's message. dismissLoadingDialog is passed as the last
        // argument, and that is how every request ends with the dialog hidden.
        ApiCalls.send(call, callback, error -> view.showMessage(error.getMessage()), view::dismissLoadingDialog);
    }

    public void loadContractList(JsonObject params) {
        send(ApiCalls.api().getPagingSalesContracts(params), view::onContractListResult);
    }

    public void loadContractDetail(JsonObject params) {
        // The detail result goes to onCompanyListResult, which receives the tapped contract's
        // products.
        send(ApiCalls.api().getSelectByLongAgreement(params), view::onCompanyListResult);
    }
}
