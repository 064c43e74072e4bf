/*
 * Returns the constructor's instance for every SetUpContract.View request, which ties the
 * presenter to the screen that built the module.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the settings screen's presenter its view.
 */
@Module
public class SetUpModule {

    private final SetUpContract.View view;

    public SetUpModule(SetUpContract.View view) {
        this.view = view;
    }

    @Provides
    SetUpContract.View provideView() {
        return view;
    }
}
