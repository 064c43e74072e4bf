/*
 * Returns the constructor's instance for every TescoMemberContract.View request, so the presenter
 * answers the screen that built the module.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Provides the member screen as its presenter's view. */
@Module
public class TescoMemberModule {

    private final TescoMemberContract.View view;

    public TescoMemberModule(TescoMemberContract.View view) {
        this.view = view;
    }

    @Provides
    TescoMemberContract.View provideView() {
        return view;
    }
}
