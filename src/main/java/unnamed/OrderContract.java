/*
 * Declares the callbacks the order list screen implements: loading and message hooks plus one
 * result method per OrderPresenter request. Each result method receives the raw BaseResultData.
 */
package unnamed;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The order list's view: OrderListFragment answers each request, OrderActivity hosts the lists.
 */
public interface OrderContract {

    interface View {
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void onOrderListLoaded(BaseResultData resultData);

        void onPaymentTypeModified(BaseResultData resultData);

        void onPayResult(BaseResultData resultData);

        void onClientsLoaded(BaseResultData resultData);

        void onModifyResult(BaseResultData resultData);

        void onCancelCountLoaded(BaseResultData resultData);

        /**
         * Receives closeOrder's answer.
         */
        void onCancelResult(BaseResultData resultData);

        void onEntrustCancelled(BaseResultData resultData);

        /**
         * Receives rejectOrder's answer, which is sent through submitLadingModifyApply.
         */
        void onRejectResult(BaseResultData resultData);
    }
}
