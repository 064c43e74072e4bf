/*
 * Dagger module that supplies the view given at construction to LoginPresenter and to any other
 * request for LoginContract.LoginView.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the login screen's presenter its view.
 */
@Module
public class LoginModule {

    private final LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @Provides
    LoginContract.LoginView provideView() {
        return view;
    }
}
