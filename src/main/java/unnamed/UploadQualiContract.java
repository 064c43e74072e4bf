/*
 * The callbacks the qualification presenter drives: one result method per request, each passed the
 * raw BaseResultData, plus hooks for a message, loading, closing the screen and opening an intent.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The single qualification upload screen (UploadQualiActivity) and what its presenter calls back.
 */
public interface UploadQualiContract {

    interface View {
        void onQualiListResult(BaseResultData data);

        void onCreateResult(BaseResultData data);

        void onDeletePictureResult(BaseResultData data);

        void onUploadPictureResult(BaseResultData data);

        void showMessage(String message);

        void killMyself();

        /**
         * UploadQualiPresenter calls only hideLoading, once when each request ends.
         */
        void showLoading();

        void hideLoading();

        void openIntent(Intent intent);
    }
}
