/*
 * Dagger module that hands the company authentication screen to CompanyPresenter as its
 * CompanyContract.View.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Provides the company authentication screen as its presenter's view. */
@Module
public class CompanyModule {

    private final CompanyContract.View view;

    public CompanyModule(CompanyContract.View view) {
        this.view = view;
    }

    @Provides
    CompanyContract.View provideView() {
        return view;
    }
}
