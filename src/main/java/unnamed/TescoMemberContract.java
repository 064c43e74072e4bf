/*
 * onMemberResult, onProvinceResult and handleSaveResult take the parsed answers of the presenter's
 * three requests, showError takes a failure's message, and dismissLoading runs as each request
 * ends.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

/**
 * The member screens (TescoMemberActivity and AddTescoMemberActivity) and what their presenter
 * calls back.
 */
public interface TescoMemberContract {

    interface View {
        void onMemberResult(BaseResultData baseResultData);

        void onProvinceResult(BaseResultData baseResultData);

        void handleSaveResult(BaseResultData baseResultData);

        void showError(String s);

        void showLoading();

        void dismissLoading();

        void handleIntent(Intent intent);

        void closeActivity();

        void restoreState();
    }
}
