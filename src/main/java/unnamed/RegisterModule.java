/*
 * Returns the instance passed to the constructor for every RegisterContract.View request, so the
 * presenter calls back the activity that built the module.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the registration screen's presenter its view.
 */
@Module
public class RegisterModule {

    private final RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @Provides
    RegisterContract.View provideView() {
        return view;
    }
}
