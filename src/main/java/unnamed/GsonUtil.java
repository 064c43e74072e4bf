package unnamed;

import com.google.gson.Gson;

/** The settings screens' name for {@link GsonUtils}. */
public class GsonUtil {

    public static Gson getGson() {
        return GsonUtils.getGson();
    }
}
