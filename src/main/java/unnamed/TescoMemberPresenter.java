/*
 * Every request goes through send, which pairs the screen's answer callback with showError for
 * failures and dismissLoading. Member info and saving send their parameters as string maps built
 * by toMap, while the province list sends its JsonObject as is.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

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

    private void send(SingleResult<BaseResultData> call, Consumer<BaseResultData> callback) {
        ApiCalls.send(call, callback, error -> view.showError(error.getMessage()), view::dismissLoading);
    }

    /** member/info, with the request's entries as query parameters and the login token. */
    public void getMemberInfo(JsonObject params) {
        send(ApiCalls.api().getMemberInfo(toMap(params), ApiConstants.token), view::onMemberResult);
    }

    public void getProvinceList(JsonObject params) {
        send(ApiCalls.api().getSelectProvince(params), view::onProvinceResult);
    }

    /** Nothing further is fetched for the member list: its answer, handleSaveResult, is empty. */
    public void loadExtraData(JsonObject params) {
    }

    /** member/updateMemberInfo, the entries as form fields beside the login token. */
    public void saveMember(JsonObject params) {
        Map<String, String> common = new HashMap<>();
        // A null token becomes "", so the token field is always sent.
        common.put("token", ApiConstants.token == null ? "" : ApiConstants.token);
        send(ApiCalls.api().updateMemberInfo(common, toMap(params)), view::handleSaveResult);
    }

    private static Map<String, String> toMap(JsonObject params) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            // JSON nulls are left out instead of being sent as text; for example, {"a":null,"b":5}
            // gives {b=5}.
            if (!entry.getValue().isJsonNull()) {
                // getAsString needs a primitive or one-element-array value. An object value throws
                // here, before any request is sent.
                map.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        return map;
    }
}
