package beltato.platform;

import android.content.Context;

/**
 * Static helpers only; the constructor throws in this stub.
 */
public class RecoverySystemExtended {

    public RecoverySystemExtended() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Reboot the device and remove the current configuration. To reboot in Refurbish mode,
     * post {@link MasonIntent#ACTION_PUSH_RECEIVE} with
     * {@link MasonIntent#EXTRA_PUSH_COMMAND_REFURBISH}.
     *
     * @param context the context of the calling application.
     * @param reason pass string as reboot reason, null for common reboot.
     * Will not return if the reboot is successful.
     * {@hide}
     */
    public static void rebootWipeMasonConfiguration(Context context, String reason) {
        // Removes only the Mason configuration; a refurbish is requested by broadcasting
        // ACTION_PUSH_RECEIVE instead.
        throw new RuntimeException("Stub!");
    }

    /**
     * Reboot the device and wipe all user data and applications.
     *
     * @deprecated In favor of broadcasting {@link MasonIntent#ACTION_PUSH_RECEIVE} with
     * {@link MasonIntent#EXTRA_PUSH_COMMAND} set to {@link MasonIntent#EXTRA_PUSH_COMMAND_REFURBISH}.
     */
    @Deprecated
    public static void rebootRefurbish(Context context, String params) {
        // Deprecated; new code should broadcast ACTION_PUSH_RECEIVE with the REFURBISH command.
        throw new RuntimeException("Stub!");
    }
}
