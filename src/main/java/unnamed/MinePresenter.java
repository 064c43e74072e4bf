package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Loads the Mine tab: the customer's assets and companies, the customer's info, SAP balances. */
public class MinePresenter {

    private final MineContract.MineView view;

    @Inject
    public MinePresenter(MineContract.MineView view) {
        this.view = view;
    }

    public void getAssetInfo(JsonObject body) {
        request(api().getCustomInfoForAppMine(body), view::onAssetInfoLoaded);
    }

    public void getCustomInfo(JsonObject body) {
        request(api().getCustomInfo(body), view::onCustomInfoLoaded);
    }

    public void getSapBalance(JsonObject body) {
        request(api().getCustomSapBalance(body), view::onSapBalanceLoaded);
    }

    private void request(SingleResult<BaseResultData> call, Consumer<BaseResultData> onResult) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .subscribe(onResult, error -> view.showToast(String.valueOf(error.getMessage())));
    }

    private ApiService api() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }
}
