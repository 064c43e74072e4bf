package unnamed;

import android.content.Intent;

import com.lordera.oileshopbuyer.bean.BaseResultData;

import okhttp3.ResponseBody;

/**
 * The company authentication screen (AddComMemberActivity) and what its presenter calls back.
 */
public interface CompanyContract {

    interface View {
        void onCompanyDataLoaded(BaseResultData r);

        void onBankNameList(BaseResultData r);

        void onProvinceList(BaseResultData r);

        void onBankProvinceList(BaseResultData r);

        void onCityList(BaseResultData r);

        void onBankCityList(BaseResultData r);

        void onAreaList(BaseResultData r);

        void onBankBranchList(BaseResultData r);

        void onCompanyNameChecked(ResponseBody responseBody);

        void onPictureDeleted(BaseResultData r);

        void onImageUploaded(BaseResultData r);

        void onQualificationPictureUploaded(BaseResultData r);

        void onSubmitResult(BaseResultData r);

        void showError(String msg);

        void openIntent(Intent intent);

        void showLoading();

        void dismissLoading();

        void closeActivity();
    }
}
