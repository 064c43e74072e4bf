/*
 * Callbacks the bills presenter calls on its screen, with the raw result.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The bills screen's view: the order's pickup bills.
 */
public interface BillsListContract {

    interface View {
        void showLoading();

        void hideLoading();

        void onBillsLoaded(BaseResultData result);
    }
}
