/*
 * Base for repositories that read values stored on the device; subclasses share the CacheStore
 * given at construction.
 */
package unnamed;

/**
 * A repository that reads what the app keeps on the device through its {@link CacheStore}.
 */
public abstract class BaseCacheRepository {

    protected final CacheStore cacheStore;

    public BaseCacheRepository(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }
}
