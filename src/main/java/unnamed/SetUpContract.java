/*
 * Main-thread callbacks from SetUpPresenter: parsed answers for the configuration and version
 * requests, showError with the failure's text, and dismissLoading after the version check.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * The settings screen and its presenter.
 */
public interface SetUpContract {

    interface View {
        void showLoading();

        void dismissLoading();

        void showError(String message);

        void handleIntent(Intent intent);

        void handleResponseBody(ResponseBody body);

        void onSystemSetResult(BaseResultData result);

        void onVersionResult(BaseResultData result);

        void closeActivity();
    }
}
