/*
 * Dagger module that hands the order-creation screen to CreateOrderPresenter as its
 * CreateOrderContract.View.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives CreateOrderPresenter its screen.
 */
@Module
public class CreateOrderModule {

    private final CreateOrderContract.View view;

    public CreateOrderModule(CreateOrderContract.View view) {
        this.view = view;
    }

    @Provides
    CreateOrderContract.View provideView() {
        return view;
    }
}
