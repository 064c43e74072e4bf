/*
 * Dagger module that hands the create-bill screen to CreateBillPresenter as its BillContract.View.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class CreateBillModule {

    private final BillContract.View view;

    public CreateBillModule(BillContract.View view) {
        this.view = view;
    }

    @Provides
    BillContract.View provideView() {
        return view;
    }
}
