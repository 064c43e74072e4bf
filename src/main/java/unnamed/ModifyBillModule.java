/*
 * Dagger module that provides the view from its constructor wherever ModifyBillComponent requests
 * a ModifyBillContract.View.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class ModifyBillModule {

    private final ModifyBillContract.View view;

    public ModifyBillModule(ModifyBillContract.View view) {
        this.view = view;
    }

    @Provides
    ModifyBillContract.View provideView() {
        return view;
    }
}
