/*
 * Stores the screen given at construction and provides it as ProductDetailContract.View for
 * ProductDetailPresenter's injected constructor.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Gives ProductDetailPresenter its screen.
 */
@Module
public class ProductDetailModule {

    private final ProductDetailContract.View view;

    public ProductDetailModule(ProductDetailContract.View view) {
        this.view = view;
    }

    @Provides
    ProductDetailContract.View provideView() {
        return view;
    }
}
