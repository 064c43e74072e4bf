package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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

    private ApiService service() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            callback.accept(result);
            view.dismissLoadingDialog();
        }, error -> {
            view.showMessage(error.getMessage());
            view.dismissLoadingDialog();
        });
    }

    public void loadContractList(JsonObject params) {
        send(service().getPagingSalesContracts(params), view::onContractListResult);
    }

    public void loadContractDetail(JsonObject params) {
        send(service().getSelectByLongAgreement(params), view::onCompanyListResult);
    }
}
