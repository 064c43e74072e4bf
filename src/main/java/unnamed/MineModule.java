package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the Mine tab's presenter its view. */
@Module
public class MineDataCallback {

    private final MineContract.MineView view;

    public MineDataCallback(MineFragment fragment) {
        this.view = fragment;
    }

    @Provides
    MineContract.MineView provideView() {
        return view;
    }
}
