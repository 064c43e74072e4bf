/*
 * Holds the long-contract order screen and adapts the order repository to the contract's
 * Repository for CreLongConOrderComponent's factories.
 */
package unnamed;

/**
 * Holds the long-contract order screen for CreLongConOrderComponent and hands out its presenter's
 * model and view.
 */
public class DataModule {

    private final CreLongConOrderContract.View view;

    public DataModule(CreLongConOrderContract.View view) {
        this.view = view;
    }

    CreLongConOrderContract.Repository provideRepository(OrderRepository repository) {
        // The returned Repository's onDestroy forwards to the order repository's onDestroy.
        return repository::onDestroy;
    }

    CreLongConOrderContract.View provideView() {
        return view;
    }
}
