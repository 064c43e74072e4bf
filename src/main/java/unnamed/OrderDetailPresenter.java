/*
 * Wraps the three detail-screen calls. Each builds its request from ApiCalls.api(), and
 * ApiCalls.send routes the answer to the matching view callback with hideLoading as its third
 * argument.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Sends the order detail screen's requests and hands each answer to its callback.
 */
public class OrderDetailPresenter {

    private final OrderDetailContract.View view;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view) {
        this.view = view;
    }

    public void getOrderDetail(JsonObject body) {
        ApiCalls.send(ApiCalls.api().getOrderInfo(body), view::onOrderDetailResult, view::hideLoading);
    }

    /**
     * Takes one prepared multipart part; building it from the picked file is left to the caller.
     */
    public void uploadImage(MultipartBody.Part part) {
        ApiCalls.send(ApiCalls.api().uploadEnterpriseImage(part), view::onUploadImageResult, view::hideLoading);
    }

    public void submitAppeal(JsonObject body) {
        ApiCalls.send(ApiCalls.api().saveCustomAppealInfo(body), view::onSubmitAppealResult, view::hideLoading);
    }
}
