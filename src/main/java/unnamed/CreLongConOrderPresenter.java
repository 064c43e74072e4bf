/*
 * Turns the long-contract order screen's actions into two API requests and releases the model on
 * destroy. Each request goes through send, and its answer goes to the matching View callback. The
 * constructor keeps only the repository and the view of the dependencies it receives.
 */
package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import io.reactivex.functions.Consumer;

/**
 * Loads the contract's product and places an order under the long contract. Every request ends
 * by hiding the loading dialog.
 */
public class CreLongConOrderPresenter {

    private final CreLongConOrderContract.Repository repository;
    private final CreLongConOrderContract.View view;

    public CreLongConOrderPresenter(CreLongConOrderContract.Repository repository, CreLongConOrderContract.View view, Navigator navigator,
            Application application, Toaster toaster, BackHandler backHandler) {
        this.repository = repository;
        this.view = view;
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        // Failures are swallowed and no View callback runs. The only visible effect is the loading
        // dialog being dismissed.
        ApiCalls.send(call, callback, error -> { }, view::dismissLoadingDialog);
    }

    public void loadProduct(JsonObject params) {
        send(ApiCalls.api().getProductForCreateCxOrder(params), view::onProductResult);
    }

    public void createOrder(JsonObject params) {
        send(ApiCalls.api().createOrderForLongAgreement(params), view::onOrderResult);
    }

    /**
     * Forwards to the repository, which DataModule wires to the order repository's own onDestroy.
     */
    public void onDestroy() {
        repository.onDestroy();
    }
}
