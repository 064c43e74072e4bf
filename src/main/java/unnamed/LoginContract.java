/*
 * Declares the login view's callbacks: showing and hiding loading, errors, intent handling, the
 * captcha image's raw body, the login result, and closing.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * The login screen and its presenter.
 */
public interface LoginContract {

    interface LoginView {
        void showLoading();

        void dismissLoading();

        void showError(String message);

        void handleIntent(Intent intent);

        void onCaptchaLoaded(ResponseBody body);

        void onLoginResult(BaseResultData result);

        void closeActivity();
    }
}
