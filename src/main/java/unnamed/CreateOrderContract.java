/*
 * Declares what CreateOrderPresenter calls on the order-creation screen. It has seven result
 * callbacks, each taking the raw BaseResultData of one request. The rest covers closing the page,
 * messages, launching another screen and showing or hiding the loading dialog.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * CreateOrderActivity and its presenter: each request's answer comes back raw to its on…Result.
 */
public interface CreateOrderContract {

    interface View {
        void onOrderDetailResult(BaseResultData result);

        void onPreferenceResult(BaseResultData result);

        void onCreateOrderResult(BaseResultData result);

        void onOrderInfoResult(BaseResultData result);

        void onPayResult(BaseResultData result);

        void onSapBalanceResult(BaseResultData result);

        void onCheckQuantityResult(BaseResultData result);

        void closePage();

        void showMessage(String message);

        void launchActivity(Intent intent);

        void showLoading();

        void hideLoading();
    }
}
