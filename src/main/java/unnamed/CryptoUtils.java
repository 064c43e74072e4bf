/*
 * Provides an MD5 helper and device identifiers. encrypt hashes UTF-8 text to a lowercase hex
 * string, and encryptPassword is the same function under another name. The rest read the device
 * model, the Wi-Fi hardware address and the Android ID. Everything is static except getUniqueId,
 * which needs an injected instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Password encryption as the server expects it (the MD5 digest of the UTF-8 text, as lowercase
 * hex; login, registration and payment passwords alike) and the device identifiers sent with
 * requests.
 */
public class CryptoUtils {

    @Inject
    public CryptoUtils() {
    }

    public static String encrypt(String text) {
        // Null input gives null rather than a hash.
        if (text == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            // MD5 yields 16 bytes, and each becomes two hex digits, giving 32 characters. "%02x"
            // formats a negative byte as its unsigned value, so 0xAB prints as "ab".
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    public static String encryptPassword(String password) {
        return encrypt(password);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The Wi-Fi interface's hardware address, or the placeholder Android gives apps without it. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the interface named wlan0 counts, and only if it exposes an address. Other
                // interfaces are skipped.
                if ("wlan0".equals(nif.getName()) && mac != null) {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) {
                        // The colon is added before every byte except the first, giving uppercase
                        // pairs such as "AA:BB".
                        text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return text.toString();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and falls through to the placeholder below.
            LogUtil.d("CryptoUtils", String.valueOf(e));
        }
        return "02:00:00:00:00:00";
    }

    /**
     * May return null if the setting is unavailable.
     */
    public String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
