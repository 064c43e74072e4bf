/*
 * Dagger component for the bills screen; it is scoped per activity and takes shared objects from
 * AppComponent.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.BillsListActivity;

import dagger.Component;

/**
 * Injects the bills screen.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BillsListModule.class)
public interface BillsListComponent {

    void inject(BillsListActivity activity);
}
