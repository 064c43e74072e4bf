/*
 * Declares the callbacks CompanyPresenter uses to hand results back to the company authentication
 * screen. There is one callback per request kind, so the screen can tell the address lists from
 * the bank lists even when the same endpoint serves both. The remaining methods cover errors,
 * navigation, the loading dialog and closing the screen.
 */
package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * The company authentication screen (AddComMemberActivity) and what its presenter calls back.
 */
public interface CompanyContract {

    interface View {
        void onCompanyDataLoaded(BaseResultData result);

        void onBankNameList(BaseResultData result);

        void onProvinceList(BaseResultData result);

        void onBankProvinceList(BaseResultData result);

        void onCityList(BaseResultData result);

        void onBankCityList(BaseResultData result);

        void onAreaList(BaseResultData result);

        void onBankBranchList(BaseResultData result);

        /**
         * The only callback that receives the raw response body rather than a parsed
         * BaseResultData.
         */
        void onCompanyNameChecked(ResponseBody responseBody);

        void onPictureDeleted(BaseResultData result);

        void onImageUploaded(BaseResultData result);

        void onQualificationPictureUploaded(BaseResultData result);

        void onSubmitResult(BaseResultData result);

        void showError(String msg);

        void openIntent(Intent intent);

        void showLoading();

        void dismissLoading();

        void closeActivity();
    }
}
