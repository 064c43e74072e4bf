/*
 * Supplies Gson to the Dagger graph from GsonUtils; it is unscoped, so it is called on each
 * injection.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

/** Provides the app-wide values that have no injectable constructor. */
@Module
public class AppModule {

    @Provides
    static Gson provideGson() {
        return GsonUtils.getGson();
    }
}
