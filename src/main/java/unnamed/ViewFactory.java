/*
 * Hands Dagger a Provider that calls the module's provideView on every get.
 */
package unnamed;

import javax.inject.Provider;

/** The presenter's view, from DataModule (CreLongConOrderComponent). */
public final class ViewFactory {

    private ViewFactory() {
    }

    public static Provider<CreLongConOrderContract.View> create(DataModule module) {
        return module::provideView;
    }
}
