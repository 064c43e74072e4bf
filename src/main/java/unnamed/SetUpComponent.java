/*
 * Activity-scoped component over AppComponent and SetUpModule. builder() forwards to the generated
 * DaggerSetUpComponent, and inject accepts any WEActivity typed to SetUpPresenter.
 */
package unnamed;

import common.WEActivity;

import dagger.Component;

/**
 * Injects the settings screen's presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetUpModule.class)
public interface SetUpComponent {

    static DaggerSetUpComponent.Builder builder() {
        return DaggerSetUpComponent.builder();
    }

    void inject(WEActivity<SetUpPresenter> activity);
}
