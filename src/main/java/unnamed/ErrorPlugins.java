package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorPlugins {

    private ErrorPlugins() {
    }

    /** Hands an error that no subscriber can take to RxJava's global error handler. */
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
