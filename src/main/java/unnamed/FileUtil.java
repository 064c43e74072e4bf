/*
 * Resolves the app's storage folders and builds each one on demand. Each folder goes under the
 * app-specific external files directory when that exists, and under the internal files directory
 * otherwise. Every public getter goes through dir, so each call creates its folder if it is
 * missing. The two installer getters share one folder and differ only by a temp suffix, so a
 * download is written beside its final name.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import common.WEApplication;

/**
 * The app's folders, all in its own storage (shared through the FileProvider
 * com.lordera.oileshopbuyer.fileprovider): downloaded installers, camera shots, compressed
 * pictures, and saved images.
 */
public class FileUtil {

    private static File dir(String type, String name) {
        Context context = WEApplication.getInstance();
        File base = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when external storage is unavailable; the fallback then
        // makes type a subfolder of the internal files directory. For example, type Pictures with
        // name camera gives files/Pictures/camera.
        File dir = new File(base != null ? base : new File(context.getFilesDir(), type == null ? "" : type), name);
        // Creating the folder on every call means callers never make it themselves; an existing
        // folder is left as it is.
        dir.mkdirs();
        return dir;
    }

    /** The installer of a version, once its download is complete. */
    public static File getApkFile(String versionName) {
        return new File(dir(null, "apk"), "oilshop_" + versionName + ".apk");
    }

    /** Where a version's installer is written while it downloads. */
    public static File getTempFile(String versionName) {
        return new File(dir(null, "apk"), "oilshop_" + versionName + ".apk.tmp");
    }

    public static File getCameraDir() {
        return dir(Environment.DIRECTORY_PICTURES, "camera");
    }

    public static File getCompressDir() {
        return dir(Environment.DIRECTORY_PICTURES, "compress");
    }

    /** A new file, named by the time, for an image the user saves. */
    public static File getSaveFile() {
        // Current epoch milliseconds give each save its own name, in the form IMG_ followed by
        // that number and .jpg.
        return new File(dir(Environment.DIRECTORY_PICTURES, "saved"), "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
