/*
 * Dagger component that lives for one registration activity, taking app-wide bindings from
 * AppComponent and the activity's view from RegisterModule.
 */
package unnamed;

import com.lordera.oileshopbuyer.mvp.ui.activity.RegisterActivity;

import dagger.Component;

/**
 * Injects the registration screen: its presenter, countdown and CryptoUtils (built through
 * ComponentBuilder).
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {

    void inject(RegisterActivity activity);
}
