/*
 * Activity-scoped Dagger component that takes bindings from AppComponent plus the module's view
 * and injects OrderDetailActivity's fields.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.OrderDetailActivity;

import dagger.Component;

/**
 * Injects the order detail screen.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailActivityModule.class)
public interface OrderDetailComponent {

    void inject(OrderDetailActivity activity);

    /**
     * A shortcut to the generated builder. The module instance and AppComponent must be set on it
     * before build.
     */
    static DaggerOrderDetailComponent.Builder builder() {
        return DaggerOrderDetailComponent.builder();
    }
}
