package unnamed;

import io.reactivex.exceptions.Exceptions;

public final class ErrorHelper {

    private ErrorHelper() {
    }

    /** Rethrows the errors no stream may swallow (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
