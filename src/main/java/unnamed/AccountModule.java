/*
 * Built with the screen as its view, which provideView hands to AccountPresenter's injected
 * constructor.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the account screens' presenter its view.
 */
@Module
public class AccountModule {

    private final AccountContract.View view;

    public AccountModule(AccountContract.View view) {
        this.view = view;
    }

    @Provides
    AccountContract.View provideView() {
        return view;
    }
}
