package beltato.platform;

/**
 * Both calls reboot; on success neither returns to the caller.
 */
public interface RecoverySystemPrivileged {

    /**
     * Reboot the device and wipe all user data and applications.
     *
     * @param reason pass string as reboot reason, null for common reboot.
     * Will not return if the reboot is successful.
     */
    void rebootWipeUserData(String reason);

    /**
     * Reboot the device and wipe user data, applications and restore the Mason
     * default configuration.
     */
    void rebootRefurbish();
}
