package unnamed;

import common.WEActivity;

import dagger.Component;

/**
 * Injects the company authentication screen's presenter (built through ComponentBuilder).
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface AddComMemberComponent {

    void inject(WEActivity<CompanyPresenter> activity);
}
