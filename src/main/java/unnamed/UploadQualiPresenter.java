/*
 * Sends the qualification screen's four requests through ApiCalls and routes each result to the
 * matching View callback. Every call goes through send, so all four share the same error and end
 * handling.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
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

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        // A failure reaches the view only as its message text, never through the result callback.
        // view::hideLoading is passed as the last argument for every request.
        ApiCalls.send(call, callback, error -> view.showMessage(error.getMessage()), view::hideLoading);
    }

    /**
     * The caller builds the JsonObject, and it is passed to the API unchanged.
     */
    public void queryQualiList(JsonObject params) {
        send(ApiCalls.api().getCompanyInfoNew(params), view::onQualiListResult);
    }

    public void deletePicture(JsonObject params) {
        send(ApiCalls.api().deleteImage(params), view::onDeletePictureResult);
    }

    public void createQualification(JsonObject params) {
        send(ApiCalls.api().singleUploadCustomQualification(params), view::onCreateResult);
    }

    /**
     * The row id is sent separately from the multipart picture part.
     */
    public void uploadPicture(String rowId, MultipartBody.Part part) {
        send(ApiCalls.api().uploadCompanyQualificationImage(rowId, part), view::onUploadPictureResult);
    }
}
