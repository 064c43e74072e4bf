/*
 * Declares the callback DownloadUtils.save uses to report bytes written to the file.
 */
package unnamed;

/** Progress of a download. */
public class DownloadProgress {

    /** Called as bytes arrive, and once more with isDone when the file is complete. */
    public interface Listener {
        void onProgress(long done, long total, boolean isDone);
    }
}
