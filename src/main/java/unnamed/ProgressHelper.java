package unnamed;

/** The name the login, registration and settings screens give a download's progress listener. */
public class ProgressHelper {

    public interface ProgressListener extends DownloadProgress.Listener {
    }
}
