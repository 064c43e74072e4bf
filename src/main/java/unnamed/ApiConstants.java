/*
 * Holds static state shared across the app: the server's State codes, the session's login values,
 * and the two server addresses read from string resources. The addresses stay null until init
 * runs, so it must be called before any request or image URL is built.
 */
package unnamed;

import android.content.Context;

import com.lordera.oileshopbuyer.R;

/**
 * Server addresses, the session's globals, and the State values the server answers with.
 */
public class ApiConstants {

    /** Answered when a request is done. */
    public static final int STATE_SUCCESS = 1;
    /** Answered when a request is taken but waits for the supplier (a review, a second step). */
    public static final int STATE_ACCEPTED = 2;
    /** Answered when a list query finds nothing. */
    public static final int STATE_NO_DATA = 3;
    /** Answered when a registration is taken for an account that is then reviewed. */
    public static final int STATE_REGISTERED = 4;

    /** The login token, sent with every request. */
    public static String token;
    /** The company the user logs in to (its position in the login screen's list). */
    public static String companyId;
    /** The refinery the Mine tab names. */
    public static String refineryType;

    /** The backend's address, from the setting base_url unless pointed elsewhere. */
    public static String baseUrl;
    /** Where relative image paths are fetched, from the setting image_base_url. */
    public static String imageBaseUrl;

    public static void init(Context context) {
        // Takes the addresses from resources; baseUrl is a plain public field, so anything may
        // overwrite it later and getBaseUrl returns that value.
        baseUrl = context.getString(R.string.base_url);
        imageBaseUrl = context.getString(R.string.image_base_url);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getImageBaseUrl() {
        return imageBaseUrl;
    }
}
