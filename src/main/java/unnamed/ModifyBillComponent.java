/*
 * Dagger component that injects the modify-bill activity, scoped per activity, with AppComponent
 * bindings and the view from ModifyBillModule; builder returns the generated builder.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.ModifyBillActivity;

import dagger.Component;

/**
 * Injects the modify-bill screen.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyBillModule.class)
public interface ModifyBillComponent {

    void inject(ModifyBillActivity activity);

    static DaggerModifyBillComponent.Builder builder() {
        return DaggerModifyBillComponent.builder();
    }
}
