package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Loads and submits a company's authentication record with its pick lists, name check and
 * pictures. Every request ends by hiding the loading dialog.
 */
public class CompanyPresenter {

    private final CompanyContract.View view;

    @Inject
    public CompanyPresenter(CompanyContract.View view) {
        this.view = view;
    }

    private ApiService service() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    private <T> void send(SingleResult<T> call, Consumer<T> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            callback.accept(result);
            view.dismissLoading();
        }, error -> {
            view.showError(error.getMessage());
            view.dismissLoading();
        });
    }

    public void getCompanyInfo(JsonObject params) {
        send(service().getCompanyInfoNew(params), view::onCompanyDataLoaded);
    }

    public void getBankList(JsonObject params) {
        send(service().getSelectBaseBank(params), view::onBankNameList);
    }

    public void getProvinceList(JsonObject params) {
        send(service().getSelectProvince(params), view::onProvinceList);
    }

    public void getBankProvinceList(JsonObject params) {
        send(service().getSelectProvinceList(params), view::onBankProvinceList);
    }

    public void getCityList(JsonObject params) {
        send(service().getSelectCity(params), view::onCityList);
    }

    public void getBankCityList(JsonObject params) {
        send(service().getSelectCity(params), view::onBankCityList);
    }

    public void getAreaList(JsonObject params) {
        send(service().getSelectArea(params), view::onAreaList);
    }

    public void getBankBranchList(JsonObject params) {
        send(service().getSelectBankInfo(params), view::onBankBranchList);
    }

    public void checkCompanyName(JsonObject params) {
        send(service().verifyCustomCompanyName(params), view::onCompanyNameChecked);
    }

    public void deletePicture(JsonObject params) {
        send(service().deleteImage(params), view::onPictureDeleted);
    }

    public void uploadImage(MultipartBody.Part part) {
        send(service().uploadEnterpriseImage(part), view::onImageUploaded);
    }

    public void uploadQualificationPicture(String rowId, MultipartBody.Part part) {
        send(service().uploadCompanyQualificationImage(rowId, part), view::onQualificationPictureUploaded);
    }

    public void submitCompany(JsonObject params) {
        send(service().uploadCompanyAuthInfo(params), view::onSubmitResult);
    }
}
