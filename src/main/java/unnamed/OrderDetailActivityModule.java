/*
 * Dagger module that stores the detail screen passed to its constructor and provides it as
 * OrderDetailContract.View, which OrderDetailPresenter's injected constructor takes.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class OrderDetailActivityModule {

    private final OrderDetailContract.View view;

    public OrderDetailActivityModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    OrderDetailContract.View provideView() {
        return view;
    }
}
