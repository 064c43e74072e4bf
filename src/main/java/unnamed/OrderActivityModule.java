/*
 * Dagger module that holds the screen passed at construction and supplies it wherever an
 * OrderContract.View is injected, such as OrderPresenter's constructor.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the presenter its screen.
 */
@Module
public class OrderActivityModule {

    private final OrderContract.View view;

    public OrderActivityModule(OrderContract.View view) {
        this.view = view;
    }

    @Provides
    OrderContract.View provideView() {
        return view;
    }
}
