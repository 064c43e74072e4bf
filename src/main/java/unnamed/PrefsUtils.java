/*
 * Reads and writes single typed entries in private SharedPreferences files. put picks the editor
 * method from the value's runtime type and saves with apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in named SharedPreferences files. A value is stored with its own type (boolean,
 * int, long, float, String) and read back as stored; a missing key gives the default. Storing
 * null removes the key.
 */
public class PrefsUtils {

    public static Object get(Context context, String file, String key, Object defaultValue) {
        // Returns the stored object as is, so callers cast it to the type that was put, e.g.
        // Integer for an int.
        Object value = context.getSharedPreferences(file, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its string: a Double 1.5 becomes "1.5" and is read back
            // as a String.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and disk in the background, so a following get in the same
        // process already sees the value.
        editor.apply();
    }

    public static void putString(Context context, String file, String key, String value) {
        put(context, file, key, value);
    }
}
