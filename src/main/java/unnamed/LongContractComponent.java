/*
 * Dagger component that injects the long contract list activity, scoped per activity, with
 * AppComponent bindings and the view from LongContractModule; builder exposes the generated
 * builder.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.LongContractActivity;

import dagger.Component;

/** Injects the long contract list's presenter. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LongContractModule.class)
public interface LongContractComponent {

    static DaggerLongContractComponent.Builder builder() {
        return DaggerLongContractComponent.builder();
    }

    void inject(LongContractActivity activity);
}
