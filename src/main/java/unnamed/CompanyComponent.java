/*
 * Dagger component for the company authentication screen: combines AppComponent with
 * CompanyModule's view to build the presenter.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.AddComMemberActivity;

import dagger.Component;

/** Injects the company authentication screen's presenter (built through ComponentBuilder). */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CompanyModule.class)
public interface CompanyComponent {

    void inject(AddComMemberActivity activity);
}
