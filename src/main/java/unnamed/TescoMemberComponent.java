/*
 * Activity-scoped component over AppComponent and TescoMemberModule. Both member screens share it,
 * each injected through its own overload, and builder() forwards to the generated Dagger builder.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.AddTescoMemberActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.TescoMemberActivity;

import dagger.Component;

/** Injects the member screens' presenter. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TescoMemberModule.class)
public interface TescoMemberComponent {

    static DaggerTescoMemberComponent.Builder builder() {
        return DaggerTescoMemberComponent.builder();
    }

    void inject(TescoMemberActivity activity);

    void inject(AddTescoMemberActivity activity);
}
