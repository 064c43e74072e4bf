/*
 * Callbacks driven by StandardProductPayPresenter: onOrderLoaded and onPayResult take the parsed
 * answers, and hideLoading is handed over with each request.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The online payment screen's view: the order and the bank's hand-off.
 */
public interface StandardProductPayContract {

    interface View {
        void showLoading();

        void hideLoading();

        void onOrderLoaded(BaseResultData result);

        void onPayResult(BaseResultData result);
    }
}
