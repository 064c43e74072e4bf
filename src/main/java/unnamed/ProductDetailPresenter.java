package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends ProductDetailActivity's requests and hands each answer to its callback after hiding the
 * loading dialog the screen showed. A request that fails on the way comes back as a failed answer.
 */
public class ProductDetailPresenter {

    private final ProductDetailContract.View view;

    @Inject
    public ProductDetailPresenter(ProductDetailContract.View view) {
        this.view = view;
    }

    public void getProductDetail(JsonObject body) {
        send(api().getProductInfo(body), view::onProductDetailResult);
    }

    public void checkCanBuy(JsonObject body) {
        send(api().canBuyProduct(body), view::onCanBuyResult);
    }

    public void getCompanyList(JsonObject body) {
        send(api().getCompanyListInfo(body), view::onSelectCompanyResult);
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> answer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoading();
                    answer.accept(result);
                }, error -> {
                    view.hideLoading();
                    answer.accept(CreateOrderPresenter.failure(error));
                });
    }

    private static ApiService api() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }
}
