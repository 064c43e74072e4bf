/*
 * Screen-side callbacks: three result methods matching ProductDetailPresenter's requests, plus
 * loading, message, navigation and closing hooks.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * ProductDetailActivity and its presenter: each request's answer comes back raw to its on…Result.
 */
public interface ProductDetailContract {

    interface View {
        void onProductDetailResult(BaseResultData result);

        void onCanBuyResult(BaseResultData result);

        void onSelectCompanyResult(BaseResultData result);

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        /**
         * Takes a ready-built Intent, so callers decide the target and extras.
         */
        void launchActivity(Intent intent);

        void killMyself();
    }
}
