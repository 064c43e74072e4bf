/*
 * Reads a stored cache version and wraps it in an observable, with 0 standing in when nothing is
 * stored.
 */
package unnamed;

import javax.inject.Inject;

public final class CacheVersionLoader extends BaseCacheRepository {
    @Inject
    public CacheVersionLoader(CacheStore cacheStore) {
        super(cacheStore);
    }

    public ObservableValue<Integer> getCacheVersion() {
        Integer version = this.cacheStore.load(
                "key_cache_version", Integer.class, false, null);
        // A missing value (null) becomes 0, so callers never receive a null version.
        return ObservableValue.just(version != null ? version : 0);
    }
}
