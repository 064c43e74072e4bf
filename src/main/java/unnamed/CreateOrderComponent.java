/*
 * Dagger component for CreateOrderActivity, using CreateOrderModule's view and the AppComponent.
 */
package unnamed;

import com.lordera.oileshopbuyer.productcenter.ui.activity.CreateOrderActivity;

import dagger.Component;

/**
 * Injects CreateOrderActivity's presenter (the screen builds it as DaggerCreateOrderComponent).
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CreateOrderModule.class)
public interface CreateOrderComponent {

    void inject(CreateOrderActivity activity);
}
