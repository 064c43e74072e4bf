/*
 * Holds one shared Gson, created when the class loads, which callers reuse instead of building
 * their own.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The Gson the screens re-read answers with. No naming policy: bean fields carry the server's
 * key names.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
