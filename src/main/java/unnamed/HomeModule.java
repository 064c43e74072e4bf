/*
 * Dagger module that hands the view given at construction to anything in HomeComponent that asks
 * for HomeContract.View, such as HomePresenter.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Gives the home screen's presenter its view. */
@Module
public class HomeModule {

    private final HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View provideView() {
        return view;
    }
}
