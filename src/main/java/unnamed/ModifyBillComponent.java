package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.ModifyBillActivity;

import dagger.Component;

/**
 * Injects the modify-bill screen, under the name the screen calls.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyBillModule.class)
public interface ModifyBillComponentHolder {

    void inject(ModifyBillActivity activity);

    static DaggerModifyBillComponentHolder.Builder builder() {
        return DaggerModifyBillComponentHolder.builder();
    }
}
