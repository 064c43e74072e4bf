/*
 * One process-wide instance owns a single OkHttpClient, and every Retrofit that baseUrl builds
 * shares it and its token interceptor.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances the repositories call through: Gson conversion, SingleResult
 * call adapter, and the login token sent as the "Token" header of every request.
 */
public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();

    /**
     * ApiConstants.token is read on each request, so a token set after login applies to later
     * calls without rebuilding anything; while it is null, requests go out unchanged.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(ApiConstants.token == null ? chain.request()
                    : chain.request().newBuilder().header("Token", ApiConstants.token).build()))
            .build();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new Retrofit on every call, so two calls with the same URL give two instances that
     * share one client.
     */
    public Retrofit baseUrl(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new SingleResultCallAdapterFactory())
                .build();
    }
}
