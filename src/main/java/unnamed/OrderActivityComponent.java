package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;

import dagger.Component;

/**
 * Injects the order screen and its list fragments. Named as the screens call it; the interface
 * name OrderActivityComponent is taken by another screen's hand-written component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderActivityModule.class)
public interface DaggerOrderActivityComponent {

    void inject(OrderActivity activity);

    void inject(OrderListFragment fragment);

    static DaggerDaggerOrderActivityComponent.Builder builder() {
        return DaggerDaggerOrderActivityComponent.builder();
    }
}
