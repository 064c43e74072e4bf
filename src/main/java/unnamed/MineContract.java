/*
 * Declares the Mine tab's callbacks: one for each loaded result, a toast for failures, refresh and
 * loading hooks, and an intent hook.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/** The Mine tab and its presenter. */
public interface MineContract {

    interface MineView {
        void onAssetInfoLoaded(BaseResultData result);

        void onCustomInfoLoaded(BaseResultData result);

        void onSapBalanceLoaded(BaseResultData result);

        void showToast(String msg);

        void startRefresh();

        void hideLoading();

        void onIntentReceived(Intent intent);
    }
}
