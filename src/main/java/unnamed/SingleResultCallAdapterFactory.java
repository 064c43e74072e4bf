/*
 * Retrofit asks each registered factory about each service method. This one claims only methods
 * declared to return SingleResult and wraps their Call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Makes the {@link SingleResult} that every {@link ApiService} method returns.
 */
public class SingleResultCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != SingleResult.class) {
            // Null tells Retrofit to try the next factory.
            return null;
        }
        // The declared type must carry its type argument for this cast. For example,
        // SingleResult<? extends BaseResultData> gives BaseResultData as the body type for the
        // converter.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, SingleResult<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public SingleResult<Object> adapt(Call<Object> call) {
                return new SingleResult<>(call);
            }
        };
    }
}
