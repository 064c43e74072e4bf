/*
 * Declares the app-wide Dagger graph; each getter exposes a singleton to the components that
 * depend on this one.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The app-wide component, built once by the Application. The screens' components depend on it
 * and take from it what their presenters and repositories need.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Application application();

    Gson gson();

    RepositoryManager repositoryManager();

    ApiHelper apiHelper();

    Navigator navigator();

    Toaster toaster();

    BackHandler backHandler();

    @Component.Builder
    interface Builder {
        /**
         * The Application is bound as an instance, so it must be given to the builder before
         * build(), or building fails.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
