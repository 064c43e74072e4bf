/*
 * Dagger component for the home activity, scoped per activity, which takes app-wide bindings from
 * AppComponent and the view from HomeModule.
 */
package unnamed;

import com.lordera.oileshopbuyer.mvp.ui.activity.HomeActivityActivity;

import dagger.Component;

/** Injects the home screen: its presenter and the app's helpers it asks for. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {

    void inject(HomeActivityActivity activity);

    /**
     * Shortcut to the generated builder, which needs an AppComponent and a HomeModule before
     * build.
     */
    static DaggerHomeComponent.Builder builder() {
        return DaggerHomeComponent.builder();
    }
}
