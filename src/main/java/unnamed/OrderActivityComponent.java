package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.OrderActivity;

import dagger.Component;

/** Injects the order screen and its list fragments. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderActivityModule.class)
public interface OrderActivityComponent {

    void inject(OrderActivity activity);

    void inject(OrderListFragment fragment);
}
