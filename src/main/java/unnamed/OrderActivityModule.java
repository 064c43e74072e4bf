package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class OrderActivityModule {

    private final OrderContract.View2 view;

    public OrderActivityModule(OrderContract.View2 view) {
        this.view = view;
    }

    @Provides
    OrderContract.View2 provideView() {
        return view;
    }
}
