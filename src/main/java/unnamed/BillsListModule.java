/*
 * Binds the screen given at construction as the view, so the presenter can be injected with it.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class BillsListModule {

    private final BillsListContract.View view;

    public BillsListModule(BillsListContract.View view) {
        this.view = view;
    }

    @Provides
    BillsListContract.View provideView() {
        return view;
    }
}
