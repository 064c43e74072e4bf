package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.OrderDetailActivity;

import dagger.Component;

/**
 * Injects the order detail screen, under the name the screen calls.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailActivityModule.class)
public interface OrderDetailComponentBuilder {

    void inject(OrderDetailActivity activity);

    static DaggerOrderDetailComponentBuilder.Builder builder() {
        return DaggerOrderDetailComponentBuilder.builder();
    }
}
