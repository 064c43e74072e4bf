package unnamed;

import android.app.Application;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the contract's product and places an order under the long contract. Every request ends
 * by hiding the loading dialog.
 */
public class CreLongConOrderPresenter {

    private final OrderModule.Repository repository;
    private final OrderModule.Interactor view;

    public CreLongConOrderPresenter(OrderModule.Repository repository, OrderModule.Interactor view, Navigator navigator,
            Application application, Toaster toaster, BackHandler backHandler) {
        this.repository = repository;
        this.view = view;
    }

    private ApiService service() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            callback.accept(result);
            view.dismissLoadingDialog();
        }, error -> view.dismissLoadingDialog());
    }

    public void loadProduct(JsonObject params) {
        send(service().getProductForCreateCxOrder(params), view::onProductResult);
    }

    public void createOrder(JsonObject params) {
        send(service().createOrderForLongAgreement(params), view::onOrderResult);
    }

    public void onDestroy() {
        repository.onDestroy();
    }
}
