package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the login screen's presenter its view.
 */
@Module
public class LoginSubscriber {

    private final LoginContract.LoginView view;

    public LoginSubscriber(LoginContract.LoginView view) {
        this.view = view;
    }

    @Provides
    LoginContract.LoginView provideView() {
        return view;
    }
}
