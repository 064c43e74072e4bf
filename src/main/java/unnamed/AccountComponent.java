/*
 * Dagger component that takes app-wide bindings from AppComponent and the view from AccountModule,
 * so each of the three screens builds it with a module holding itself and then calls inject.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.ModifyPhoneActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.ModifyPwdActivity;
import com.lordera.oileshopbuyer.mine.ui.activity.SetPwdActivity;

import dagger.Component;

/**
 * Injects the account screens' presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AccountModule.class)
public interface AccountComponent {

    void inject(SetPwdActivity activity);

    void inject(ModifyPwdActivity activity);

    void inject(ModifyPhoneActivity activity);
}
