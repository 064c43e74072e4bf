/*
 * The three loads share request, which hands each call and its view callback to ApiCalls.send.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/** Loads the Mine tab: the customer's assets and companies, the customer's info, SAP balances. */
public class MinePresenter {

    private final MineContract.MineView view;

    @Inject
    public MinePresenter(MineContract.MineView view) {
        this.view = view;
    }

    public void getAssetInfo(JsonObject body) {
        // The asset load uses the custom-info-for-app-mine call, while getCustomInfo uses the
        // plain custom info call.
        request(ApiCalls.api().getCustomInfoForAppMine(body), view::onAssetInfoLoaded);
    }

    public void getCustomInfo(JsonObject body) {
        request(ApiCalls.api().getCustomInfo(body), view::onCustomInfoLoaded);
    }

    public void getSapBalance(JsonObject body) {
        request(ApiCalls.api().getCustomSapBalance(body), view::onSapBalanceLoaded);
    }

    private void request(SingleResult<BaseResultData> call, Consumer<BaseResultData> onResult) {
        // A failure shows the error's message as a toast, with null shown as the text null;
        // hideLoading is passed as the final step.
        ApiCalls.send(call, onResult, error -> view.showToast(String.valueOf(error.getMessage())), view::hideLoading);
    }
}
