/*
 * Declares the callbacks that can be invoked on the home activity. They are success handlers that
 * each receive a server result or a downloaded body, plus toast, refresh, visibility and intent
 * hooks. Only the view side is declared here; HomePresenter is a concrete class that calls into
 * it.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import okhttp3.ResponseBody;

/** The home screen and its presenter. */
public interface HomeContract {

    interface View {
        void onHidden();

        void startRefresh();

        void onQuerySuccess(BaseResultData baseResultData);

        void onUploadSuccess(BaseResultData baseResultData);

        void onDownloadSuccess(ResponseBody body);

        void onDetailSuccess(BaseResultData baseResultData);

        void onFirstVisible();

        void onSubmitSuccess(BaseResultData baseResultData);

        void onVersionLoaded(BaseResultData baseResultData);

        void onUpdateSuccess(BaseResultData baseResultData);

        void onSaveSuccess(BaseResultData baseResultData);

        void onDeleteSuccess(BaseResultData baseResultData);

        /**
         * HomePresenter sends every request failure here, with the error's message as text.
         */
        void showToast(String message);

        void onCheckSuccess(BaseResultData baseResultData);

        void onIntentReceived(Intent intent);
    }
}
