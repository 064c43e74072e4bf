/*
 * Sends the company authentication screen's requests and routes each answer to its own View
 * callback. Every method builds a call from ApiCalls.api() and passes it through send, which adds
 * the shared error and completion handling. The pick lists are meant to be requested one after
 * another, province then city then area, or bank, bank province, bank city and branch. The params
 * decide which list comes back.
 */
package unnamed;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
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

    /**
     * The error handler shows the failure's message on the screen. Dismissing the loading dialog
     * is passed as the final step, whether the request succeeds or fails.
     */
    private <T> void send(SingleResult<T> call, Consumer<T> callback) {
        ApiCalls.send(call, callback, error -> view.showError(error.getMessage()), view::dismissLoading);
    }

    public void getCompanyInfo(JsonObject params) {
        send(ApiCalls.api().getCompanyInfoNew(params), view::onCompanyDataLoaded);
    }

    public void getBankList(JsonObject params) {
        send(ApiCalls.api().getSelectBaseBank(params), view::onBankNameList);
    }

    public void getProvinceList(JsonObject params) {
        send(ApiCalls.api().getSelectProvince(params), view::onProvinceList);
    }

    public void getBankProvinceList(JsonObject params) {
        send(ApiCalls.api().getSelectProvinceList(params), view::onBankProvinceList);
    }

    /**
     * getCityList and getBankCityList call the same endpoint. Only the callback differs, so the
     * address city list and the bank city list fill different fields.
     */
    public void getCityList(JsonObject params) {
        send(ApiCalls.api().getSelectCity(params), view::onCityList);
    }

    public void getBankCityList(JsonObject params) {
        send(ApiCalls.api().getSelectCity(params), view::onBankCityList);
    }

    public void getAreaList(JsonObject params) {
        send(ApiCalls.api().getSelectArea(params), view::onAreaList);
    }

    public void getBankBranchList(JsonObject params) {
        send(ApiCalls.api().getSelectBankInfo(params), view::onBankBranchList);
    }

    public void checkCompanyName(JsonObject params) {
        send(ApiCalls.api().verifyCustomCompanyName(params), view::onCompanyNameChecked);
    }

    public void deletePicture(JsonObject params) {
        send(ApiCalls.api().deleteImage(params), view::onPictureDeleted);
    }

    public void uploadImage(MultipartBody.Part part) {
        send(ApiCalls.api().uploadEnterpriseImage(part), view::onImageUploaded);
    }

    /**
     * rowId is sent together with the picture, tying the upload to one qualification row.
     */
    public void uploadQualificationPicture(String rowId, MultipartBody.Part part) {
        send(ApiCalls.api().uploadCompanyQualificationImage(rowId, part), view::onQualificationPictureUploaded);
    }

    public void submitCompany(JsonObject params) {
        send(ApiCalls.api().uploadCompanyAuthInfo(params), view::onSubmitResult);
    }
}
