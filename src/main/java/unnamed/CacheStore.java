/*
 * Keeps values on the device as JSON strings in a private SharedPreferences file, read back with
 * Gson into the requested class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Values the app keeps on the device between runs, each stored as JSON under its key in a
 * SharedPreferences file.
 */
public class CacheStore {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public CacheStore(Context context) {
        preferences = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    /**
     * Reads the value stored under the key as the given type, or defaultValue when none is
     * stored. With remove set, the entry is removed once read.
     */
    public <T> T load(String key, Class<T> type, boolean remove, T defaultValue) {
        String json = preferences.getString(key, null);
        if (remove) {
            // The key is removed whether or not a value existed; apply writes in the background,
            // and json already holds the value that was read.
            preferences.edit().remove(key).apply();
        }
        return json != null ? gson.fromJson(json, type) : defaultValue;
    }
}
