package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Lists a company's qualification rows, uploads and deletes their pictures and submits a row.
 * Every request ends by hiding the loading dialog.
 */
public class UploadQualiPresenter {

    private final UploadQualiContract.View view;

    @Inject
    public UploadQualiPresenter(UploadQualiContract.View view) {
        this.view = view;
    }

    private ApiService service() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            callback.accept(result);
            view.hideLoading();
        }, error -> {
            view.showMessage(error.getMessage());
            view.hideLoading();
        });
    }

    public void queryQualiList(JsonObject params) {
        send(service().getCompanyInfoNew(params), view::onQualiListResult);
    }

    public void deletePicture(JsonObject params) {
        send(service().deleteImage(params), view::onDeletePictureResult);
    }

    public void createQualification(JsonObject params) {
        send(service().singleUploadCustomQualification(params), view::onCreateResult);
    }

    public void uploadPicture(String rowId, MultipartBody.Part part) {
        send(service().uploadCompanyQualificationImage(rowId, part), view::onUploadPictureResult);
    }
}
