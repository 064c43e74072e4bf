/*
 * Posts a JSON body asynchronously through one shared OkHttp client and adds the Token header when
 * ApiConstants.token is set. OkHttp's failure or response is forwarded to the caller's
 * ResponseCallback unchanged.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Direct JSON posts outside Retrofit, with the same "Token" header. The callback runs on
 * OkHttp's worker thread.
 */
public class OkHttpUtil {

    /**
     * Created eagerly, and getInstance always returns this object, so every post shares one client
     * and its connection pool.
     */
    private static final OkHttpUtil INSTANCE = new OkHttpUtil();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    public interface ResponseCallback {
        void onFailure(Call call, IOException e);

        void onResponse(Call call, Response response) throws IOException;
    }

    public static OkHttpUtil getInstance() {
        return INSTANCE;
    }

    public void post(String url, JsonObject body, ResponseCallback callback) {
        // The body is the JsonObject's toString, sent as UTF-8 JSON. An invalid url makes the
        // builder throw before anything is sent.
        Request.Builder requestBuilder = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString()));
        // The token is read on each call, so a token set later applies to later posts; while it is
        // null the header is left off.
        if (ApiConstants.token != null) {
            requestBuilder.header("Token", ApiConstants.token);
        }
        // enqueue returns at once. The relay adds nothing, so the caller's onResponse owns the
        // Response and must close it.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }
}
