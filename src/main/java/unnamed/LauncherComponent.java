/*
 * Dagger component that injects a WEActivity typed with LauncherPresenter, using AppComponent
 * bindings and LauncherModule for the view.
 */
package unnamed;

import common.WEActivity;

import dagger.Component;

/**
 * Injects the launcher's presenter (the launcher builds it as DaggerLauncherComponent).
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LauncherModule.class)
public interface LauncherComponent {

    void inject(WEActivity<LauncherPresenter> activity);
}
