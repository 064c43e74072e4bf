package unnamed;

import common.WEActivity;

import dagger.Component;

/**
 * Injects the settings screen's presenter; RequestParams is the AppComponent under the name the
 * screen gives it.
 */
@Component(dependencies = RequestParams.class, modules = SetUpModule.class)
public interface SetUpComponent {

    static DaggerSetUpComponent.Builder builder() {
        return DaggerSetUpComponent.builder();
    }

    void inject(WEActivity<SetUpPresenter> activity);
}
