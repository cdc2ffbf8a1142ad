package beltato.platform;

public interface PowerManagerPrivileged {
    /**
     * Reboot the device.
     * @param confirm Parameter is not used
     * @param reason optional pass string as reboot reason, null for common reboot
     * @param wait Parameter is not used
     * Will not return if the reboot is successful.
     */
    void reboot(boolean confirm, String reason, boolean wait);

    /**
     * Shutdown the device.
     * @param confirm Parameter is not used
     * @param reason optional pass string as shutdown reason, null for common shutdown
     * @param wait Parameter is not used
     * Will not return if the shutdown is successful.
     */
    void shutdown(boolean confirm, String reason, boolean wait);

    /**
     * Initiates a sleep transition.
     * Note that not all devices support going to sleep.
     */
    void sleep();

}
