/*
 * A Dagger factory that produces ApiService2. Each get pulls a Retrofit instance from the
 * provider, passes it to the module's provider method and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<ApiService2> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService2 get() {
    // checkNotNull throws with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService2> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideApiService}. */
  public static ApiService2 provideService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideApiService(retrofit);
  }
}
