/*
 * Activity-scoped component that combines AppComponent with StandardProductPayModule, which
 * supplies the activity as the presenter's view.
 */
package unnamed;

import com.lordera.oileshopbuyer.productcenter.ui.activity.StandardProductPayActivity;

import dagger.Component;

/**
 * Injects the online payment screen.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = StandardProductPayModule.class)
public interface StandardProductPayComponent {

    void inject(StandardProductPayActivity activity);
}
