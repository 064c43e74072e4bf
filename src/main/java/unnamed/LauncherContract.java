package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The launcher screen and its presenter.
 */
public interface LauncherContract {

    interface LoginView {
        void showLoading();

        void dismissLoading();

        void showError(@NonNullArg String message);

        void handleIntent(@NonNullArg Intent intent);

        void handleResult(BaseResultData result);

        void closeActivity();
    }
}
