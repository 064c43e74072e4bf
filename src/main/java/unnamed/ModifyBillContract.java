/*
 * Declares the modify-bill view's callbacks: the loading dialog, messages, navigation, closing,
 * and the result of a modification.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The modify-bill screen's view.
 */
public interface ModifyBillContract {

    interface View {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void showMessage(String message);

        void openIntent(android.content.Intent intent);

        void closePage();

        void onModifyResult(BaseResultData result);
    }
}
