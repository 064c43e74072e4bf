/*
 * Declares the launcher view's callbacks: showing and hiding loading, reporting errors and
 * results, handling an intent, and closing.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The launcher screen and its presenter.
 */
public interface LauncherContract {

    interface LauncherView {
        void showLoading();

        void dismissLoading();

        void showError(@NonNull String message);

        void handleIntent(@NonNull Intent intent);

        void handleResult(BaseResultData result);

        void closeActivity();
    }
}
