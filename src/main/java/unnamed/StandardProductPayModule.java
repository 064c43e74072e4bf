/*
 * Returns the constructor's instance for every StandardProductPayContract.View request, so the
 * presenter calls back the screen that made the module.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class StandardProductPayModule {

    private final StandardProductPayContract.View view;

    public StandardProductPayModule(StandardProductPayContract.View view) {
        this.view = view;
    }

    @Provides
    StandardProductPayContract.View provideView() {
        return view;
    }
}
