package esper.library;

/**
 * Build-time configuration flags.
 *
 * Mainly used to keep track of version and build information.
 */
public final class BuildConfig {

    // The user visible-facing version of the product
    public static final String VERSION_NAME = "v2.0.0";

    // Internal build number
    public static final int VERSION_CODE = 20000000;

    public static final String LIBRARY_PACKAGE_NAME = "esper.library";
    public static final boolean DEBUG = false;

    // Git SHA recording
    public static final String GIT_SHA = "f1aed76";
    public static final String GIT_DIRTY = "true";
    public static final String GIT_BRANCH = "gradle-migration";

    // Build type and timestamp of the build
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "Wed Jun 29 11:25:23 IST 2022";
    public static final String BUILD_EPOCH = "1656482123820";
}
