/*
 * Looks up a last known location synchronously and calls the callback exactly once, with either a
 * location or an error string.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known location from any enabled provider. */
public class LocationHelper {

    public interface Callback {
        void onLocation(Location location);

        void onError(String error);
    }

    public static void requestLocation(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Walks the enabled providers in the order the manager lists them and reports the
            // first non-null fix. No new fix is requested, so a device with no cached location
            // gets the error.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    callback.onLocation(location);
                    return;
                }
            }
            callback.onError("no location known");
        } catch (SecurityException e) {
            callback.onError(String.valueOf(e.getMessage()));
        }
    }
}
