/*
 * Turns whatever Retrofit the graph supplies into an ApiService2 implementation, calling create
 * again on each provision.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class ServiceModule {

    @Provides
    public ApiService2 provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService2.class);
    }
}
