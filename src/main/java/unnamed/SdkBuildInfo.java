/*
 * Fixed build metadata for an SDK. As compile-time constants these values are copied into callers,
 * so code behind a false DEBUG check can be dropped by the compiler.
 */
package unnamed;

public final class SdkBuildInfo {
    public static final String packageName = "com.growingio.android.sdk";
    public static final int versionCode = -1;
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final boolean DEBUG = false;
    public static final String versionName = "OP-2.3.3";
    public static final String sdkVersionName = "OP-2.3.3";
    public static final String buildTime = "20180620182954";
    public static final String gitCommit = "33e6304d";
}
