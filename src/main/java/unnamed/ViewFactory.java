package unnamed;

import javax.inject.Provider;

/** The presenter's view, from DataModule (OrderActivityComponent). */
public final class InteractorFactory {

    private InteractorFactory() {
    }

    public static Provider<OrderModule.Interactor> create(DataModule module) {
        return module::provideInteractor;
    }
}
