/*
 * Dagger module that holds the view from its constructor and provides it wherever
 * LongContractComponent needs a LongContractContract.View.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Provides the long contract list as its presenter's view. */
@Module
public class LongContractModule {

    private final LongContractContract.View view;

    public LongContractModule(LongContractContract.View view) {
        this.view = view;
    }

    @Provides
    LongContractContract.View provideView() {
        return view;
    }
}
