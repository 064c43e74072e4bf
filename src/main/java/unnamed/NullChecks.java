package unnamed;

/** Checks a value the presenter hands to a screen; a null one is logged, not thrown. */
public class NullChecks {

    public static <T> T checkNotNull(T value) {
        LogUtil.checkNotNull(value);
        return value;
    }
}
