/*
 * Turns four providers into an OrderRepository provider. Each get() on the result pulls fresh
 * dependencies and builds a new repository, with no caching.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/** Builds an OrderRepository from its four dependencies (CreLongConOrderComponent). */
public final class OrderRepositoryFactory {

    private OrderRepositoryFactory() {
    }

    public static Provider<OrderRepository> create(Provider<RepositoryManager> repositoryManager,
            Provider<ApiHelper> apiHelper, Provider<Gson> gson, Provider<Application> application) {
        // The dependencies are fetched only when get() runs, not when create is called.
        return () -> new OrderRepository(repositoryManager.get(), apiHelper.get(), gson.get(), application.get());
    }
}
