package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the launcher screen's presenter its view.
 */
@Module
public class LauncherModule {

    private final LauncherContract.LoginView view;

    public LauncherModule(LauncherContract.LoginView view) {
        this.view = view;
    }

    @Provides
    LauncherContract.LoginView provideView() {
        return view;
    }
}
