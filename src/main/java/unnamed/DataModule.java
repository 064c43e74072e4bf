package unnamed;

/**
 * Holds the long-contract order screen for OrderActivityComponent and hands out its presenter's
 * model and view.
 */
public class DataModule {

    private final OrderModule.Interactor view;

    public DataModule(OrderModule.Interactor view) {
        this.view = view;
    }

    OrderModule.Repository provideRepository(OrderRepository repository) {
        return repository::onDestroy;
    }

    OrderModule.Interactor provideInteractor() {
        return view;
    }
}
