/*
 * Dagger component for the login activity, scoped per activity, using AppComponent bindings and
 * the view from LoginModule; builder returns the generated builder.
 */
package unnamed;

import com.lordera.oileshopbuyer.mvp.ui.activity.LoginActivity;

import dagger.Component;

/**
 * Injects the login screen: its presenter, and the BackHandler its Back goes to.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    static DaggerLoginComponent.Builder builder() {
        return DaggerLoginComponent.builder();
    }

    void inject(LoginActivity activity);
}
