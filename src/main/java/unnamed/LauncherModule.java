/*
 * Dagger module that supplies the launcher view from its constructor wherever LauncherComponent
 * needs a LauncherContract.LauncherView.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the launcher screen's presenter its view.
 */
@Module
public class LauncherModule {

    private final LauncherContract.LauncherView view;

    public LauncherModule(LauncherContract.LauncherView view) {
        this.view = view;
    }

    @Provides
    LauncherContract.LauncherView provideView() {
        return view;
    }
}
