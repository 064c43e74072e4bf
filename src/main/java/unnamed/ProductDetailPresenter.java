/*
 * Three request forwarders sharing one pattern. ApiCalls.api() builds the call from the given
 * body, and ApiCalls.send routes the answer to the named view callback with hideLoading as the
 * third argument.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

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
        ApiCalls.send(ApiCalls.api().getProductInfo(body), view::onProductDetailResult, view::hideLoading);
    }

    public void checkCanBuy(JsonObject body) {
        // Asks whether the product may be bought; onCanBuyResult receives the raw answer.
        ApiCalls.send(ApiCalls.api().canBuyProduct(body), view::onCanBuyResult, view::hideLoading);
    }

    public void getCompanyList(JsonObject body) {
        // The company list's answer goes to onSelectCompanyResult.
        ApiCalls.send(ApiCalls.api().getCompanyListInfo(body), view::onSelectCompanyResult, view::hideLoading);
    }
}
