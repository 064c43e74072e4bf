/*
 * Dagger component for CreateBillActivity, using CreateBillModule's view and the AppComponent.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.CreateBillActivity;

import dagger.Component;

/**
 * Injects the create-bill screen.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CreateBillModule.class)
public interface CreateBillComponent {

    void inject(CreateBillActivity activity);
}
