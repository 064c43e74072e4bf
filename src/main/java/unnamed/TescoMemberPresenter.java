package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the customer's member account and the province list, and saves the account. Every request
 * ends by hiding the loading dialog.
 */
public class TescoMemberPresenter {

    private final TescoMemberContract.View view;

    @Inject
    public TescoMemberPresenter(TescoMemberContract.View view) {
        this.view = view;
    }

    private ApiService service() {
        return RetrofitManager.getInstance().baseUrl(ApiConstants.getBaseUrl()).create(ApiService.class);
    }

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            callback.accept(result);
            view.dismissLoading();
        }, error -> {
            view.showError(error.getMessage());
            view.dismissLoading();
        });
    }

    /** member/info, with the request's entries as query parameters and the login token. */
    public void getMemberInfo(JsonObject params) {
        send(service().getMemberInfo(toMap(params), ApiConstants.token), view::onMemberResult);
    }

    public void getProvinceList(JsonObject params) {
        send(service().getSelectProvince(params), view::onProvinceResult);
    }

    /** Nothing further is fetched for the member list: its answer, handleSaveResult, is empty. */
    public void loadExtraData(JsonObject params) {
    }

    /** member/updateMemberInfo, the entries as form fields beside the login token. */
    public void saveMember(JsonObject params) {
        Map<String, String> common = new HashMap<>();
        common.put("token", ApiConstants.token == null ? "" : ApiConstants.token);
        send(service().updateMemberInfo(common, toMap(params)), view::handleSaveResult);
    }

    private static Map<String, String> toMap(JsonObject params) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                map.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        return map;
    }
}
