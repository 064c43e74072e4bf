/*
 * Declares the callbacks the create-bill presenter uses to hand results to its screen; each gets
 * the raw BaseResultData.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The create-bill screen's view: the order's figures, the vehicle presets and the answer to the
 * new bills.
 */
public interface BillContract {

    interface View {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onBillDetailLoaded(BaseResultData data);

        void onBarsLoaded(BaseResultData data);

        void onCreateBillResult(BaseResultData resultData);
    }
}
