/*
 * Dagger module built from the Mine fragment itself, which serves as the MineView the presenter
 * receives.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the Mine tab's presenter its view. */
@Module
public class MineModule {

    private final MineContract.MineView view;

    public MineModule(MineFragment fragment) {
        // This assignment compiles only because MineFragment implements MineContract.MineView.
        this.view = fragment;
    }

    @Provides
    MineContract.MineView provideView() {
        return view;
    }
}
