package unnamed;

import com.lordera.oileshopbuyer.mvp.ui.activity.LoginActivity;

import dagger.Component;

/**
 * Injects the login screen: its presenter, and the BackHandler its Back goes to.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginSubscriber.class)
public interface NetworkRequest {

    static DaggerNetworkRequest.Builder builder() {
        return DaggerNetworkRequest.builder();
    }

    void inject(LoginActivity activity);
}
