/*
 * Activity-scoped component that combines AppComponent's bindings with ProductDetailModule's view
 * to inject ProductDetailActivity.
 */
package unnamed;

import com.lordera.oileshopbuyer.productcenter.ui.activity.ProductDetailActivity;

import dagger.Component;

/**
 * Injects ProductDetailActivity's presenter. The screen calls builder() on this name, so it hands
 * out the builder Dagger generates.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductDetailModule.class)
public interface ProductDetailComponent {

    void inject(ProductDetailActivity activity);

    /**
     * The module instance and AppComponent must be set on the generated builder before build.
     */
    static DaggerProductDetailComponent.Builder builder() {
        return DaggerProductDetailComponent.builder();
    }
}
