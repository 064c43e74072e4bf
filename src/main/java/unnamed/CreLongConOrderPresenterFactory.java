/*
 * Returns a Provider that builds a new CreLongConOrderPresenter on every get(), asking each
 * dependency provider in turn. CreLongConOrderComponent wraps it in DoubleCheck, so in practice
 * only one is built per component.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** Builds the long-contract order screen's presenter (CreLongConOrderComponent). */
public final class CreLongConOrderPresenterFactory {

    private CreLongConOrderPresenterFactory() {
    }

    public static Provider<CreLongConOrderPresenter> create(Provider<CreLongConOrderContract.Repository> repository,
            Provider<CreLongConOrderContract.View> view, Provider<Navigator> navigator, Provider<Application> application,
            Provider<Toaster> toaster, Provider<BackHandler> backHandler) {
        return () -> new CreLongConOrderPresenter(repository.get(), view.get(), navigator.get(), application.get(),
                toaster.get(), backHandler.get());
    }
}
