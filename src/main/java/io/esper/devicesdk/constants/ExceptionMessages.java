/*
 * Holds the fixed message texts returned by the SDK's exception classes, so each exception reports
 * one shared, unchanging string.
 */
package io.esper.devicesdk.constants;

import android.os.Build;

public class ExceptionMessages {
    public static final String ACTIVATION_FAILED = "Unable to activate the Esper Device SDK. Either the provided token is invalid, or an error occurred connecting to the cloud.";
    /**
     * Build.VERSION.SDK_INT is not a compile-time constant, so this text is built once when the
     * class initializes and carries the running device's API level.
     */
    public static final String INVALID_ANDROID_SDK = "This sdk method is not available in current API level "+ Build.VERSION.SDK_INT;
    public static final String APP_NOT_SUPPORTED = "Attempted to call a privileged operation from an unsupported app.";
    public static final String INACTIVE_SDK = "Attempted to call a privileged operation on an inactive SDK.";
    public static final String SDK_CONN_NOT_ESTABLISHED = "The Esper SDK connection has not yet been established.";
    public static final String PATH_NOT_FOUND = "Unable to fetch removable storage path. Check if removable storage is mounted";
    public static final String INVALID_CUSTOM_TEL_ID = "Invalid Id passed. Id of the Custom Telemetry Data Type must be between 2000 and 3000.";
}
