/*
 * The returned Provider asks the repository provider and the module again on every get() and
 * caches nothing; any reuse depends on their scopes.
 */
package unnamed;

import javax.inject.Provider;

/** The presenter's model, from DataModule (CreLongConOrderComponent). */
public final class RepositoryFactory {

    private RepositoryFactory() {
    }

    public static Provider<CreLongConOrderContract.Repository> create(DataModule module, Provider<OrderRepository> repository) {
        return () -> module.provideRepository(repository.get());
    }
}
