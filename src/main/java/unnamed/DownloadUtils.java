/*
 * Copies a response body to a file in chunks and reports the running byte count to a listener. A
 * static volatile flag is raised for the duration of save and read through isDownloading, so other
 * threads can see whether a save is running.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Streams a download to a file, reporting progress; one download at a time is known as running. */
public class DownloadUtils {

    /**
     * Volatile so a reader on another thread sees the change without locking.
     */
    private static volatile boolean downloading;

    public static boolean isDownloading() {
        return downloading;
    }

    /** Writes the body to the file; the listener hears isDone only after the file is complete. */
    public static void save(ResponseBody body, File file, DownloadProgress.Listener listener) throws IOException {
        downloading = true;
        // Both streams are closed by try-with-resources, including when a read or write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            // OkHttp reports -1 when the length is unknown, and that value is passed to the
            // listener as is.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            // Each read returns at most 8192 bytes. For a 20000-byte body that fills every read,
            // the listener hears 8192, 16384 and 20000.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                listener.onProgress(done, total, false);
            }
            // Flushed before the final callback, so the file's bytes have been written out when
            // isDone is reported.
            out.flush();
            listener.onProgress(done, total, true);
        } finally {
            // Reset here even when the copy throws, so isDownloading does not stay true after a
            // failure.
            downloading = false;
        }
    }
}
