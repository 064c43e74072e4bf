/*
 * Callbacks that OrderDetailPresenter drives: loading and message hooks and one result method per
 * request, each given the raw BaseResultData.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The order detail screen's view: the details, an uploaded picture and the appeal's answer.
 */
public interface OrderDetailContract {

    interface View {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onOrderDetailResult(BaseResultData data);

        /**
         * Receives the answer to the multipart picture upload.
         */
        void onUploadImageResult(BaseResultData data);

        void onSubmitAppealResult(BaseResultData data);
    }
}
