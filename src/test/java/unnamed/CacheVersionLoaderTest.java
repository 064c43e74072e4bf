/*
 * Checks that CacheVersionLoader, reading through CacheStore, emits 0 when no cache version is
 * stored and the stored number otherwise. The stored value is written as the string "7", and the
 * loader emits it as the int 7.
 */
package unnamed;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheVersionLoaderTest {

    @Test
    public void readsZeroWhenNothingIsStoredAndTheStoredValueOtherwise() {
        Context context = RuntimeEnvironment.getApplication();
        CacheVersionLoader loader = new CacheVersionLoader(new CacheStore(context));
        loader.getCacheVersion().test().assertResult(0);

        // commit writes synchronously, so the second getCacheVersion already sees the value.
        context.getSharedPreferences("cache_store", Context.MODE_PRIVATE).edit()
                .putString("key_cache_version", "7").commit();
        loader.getCacheVersion().test().assertResult(7);
    }
}
