package unnamed;

import android.app.Application;

import javax.inject.Provider;

/** Builds the long-contract order screen's presenter (OrderActivityComponent). */
public final class OrderPresenterFactory {

    private OrderPresenterFactory() {
    }

    public static Provider<CreLongConOrderPresenter> create(Provider<OrderModule.Repository> repository,
            Provider<OrderModule.Interactor> view, Provider<Navigator> navigator, Provider<Application> application,
            Provider<Toaster> toaster, Provider<BackHandler> backHandler) {
        return () -> new CreLongConOrderPresenter(repository.get(), view.get(), navigator.get(), application.get(),
                toaster.get(), backHandler.get());
    }
}
