/*
 * Dagger component that injects MineFragment; its explicit Builder requires both the AppComponent
 * and a MineModule, because the module needs the fragment.
 */
package unnamed;

import dagger.Component;

/** Injects the Mine tab's presenter. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {

    void inject(MineFragment fragment);

    static Builder builder() {
        return DaggerMineComponent.builder();
    }

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder mineModule(MineModule module);

        MineComponent build();
    }
}
