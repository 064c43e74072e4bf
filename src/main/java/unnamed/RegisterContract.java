/*
 * Callbacks that RegisterPresenter drives after each request. The picture code and the phone check
 * arrive as raw response bodies, and the SMS and registration answers arrive as parsed results.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * The registration screen and its presenter.
 */
public interface RegisterContract {

    interface View {
        void showMessage(@NonNull String message);

        void showLoading();

        void hideLoading();

        void register();

        void launchActivity(@NonNull Intent intent);

        void onCaptchaImage(ResponseBody body);

        void onPhoneChecked(ResponseBody body);

        void showResult(BaseResultData result);

        void onRegisterResult(BaseResultData result);

        void closePage();
    }
}
