/*
 * Callbacks the long contract presenter calls on its screen: the results of the paging and detail
 * requests, a message for failures, showing and hiding the loading dialog, and navigation hooks.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The long contract list (LongContractActivity) and what its presenter calls back.
 */
public interface LongContractContract {

    interface View {
        void onContractListResult(BaseResultData result);

        /** The products of the tapped contract. */
        void onCompanyListResult(BaseResultData result);

        void showMessage(String message);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void openIntent(Intent intent);

        void closePage();
    }
}
