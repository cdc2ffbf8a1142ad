package beltato.platform;

import android.content.Context;

/**
 * Main entry point of the framework.
 */
public final class MasonFramework {
    /**
     * These build properties read as null or zero here; callers must not rely on them in this
     * stub.
     */
    public static final String MASON_DEVICE = null;
    public static final String MASON_PRODUCT = null;
    public static final String MASON_CUSTOMER = null;
    public static final String MASON_PROJECT = null;
    /**
     * Zero here, so it never matches a real project version.
     */
    public static final int MASON_PROJECT_VERSION = 0;

    public MasonFramework() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Returns the manager instance of specified manager class for current app context.
     * @param context Application context of calling package
     * @param klass   The class of manager to return
     * @param <T>     The type of manager class
     * @return the instance of manager
     */
    public static <T> T get(Context context, Class<T> klass) {
        // Every call throws in this stub; real managers come only from the platform build.
        throw new RuntimeException("Stub!");
    }

    /**
     * Mason API version codes.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public static class VERSION_CODES {
        // Numbers rise in release order, so a feature check can compare SDK_INT with a code using
        // >=.
        public static final int ANACORTES       = 1;
        public static final int BAINBRIDGE      = 2;
        public static final int COUPEVILLE      = 3;
        public static final int DARRINGTON      = 4;
        public static final int EVERETT         = 5;
        public static final int FORKS           = 6;
        public static final int GIG_HARBOR      = 7;
        public static final int ISSAQUAH        = 8;
        public static final int JEFFERSON       = 9;
        public static final int OLYMPIA         = 10;
        // OCEAN_SHORES is 11 although it sorts before OLYMPIA by name; order by the number, not
        // the name.
        public static final int OCEAN_SHORES    = 11;
        public static final int PUYALLUP        = 12;

        public VERSION_CODES() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * SDK_INT is zero here, so any >= check against a version code is false in this stub.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public static class VERSION {
        /**
         * Mason API level.
         * @see VERSION_CODES
         */
        public static final int SDK_INT = 0;

        public VERSION() {
            throw new RuntimeException("Stub!");
        }
    }
}
