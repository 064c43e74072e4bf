package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class OrderDetailActivityModule {

    private final OrderDetailContract.View2 view;

    public OrderDetailActivityModule(OrderDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.View2 provideView() {
        return view;
    }
}
