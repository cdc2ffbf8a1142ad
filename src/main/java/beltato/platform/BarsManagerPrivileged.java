package beltato.platform;

/**
 * Each bar is toggled independently; disabling one leaves the other's state unchanged.
 */
public interface BarsManagerPrivileged {
    /**
     * Enables or disables the Status Bar.
     * @param enabled True to enable the Status Bar, false to disable it.
     */
    void setStatusBarEnabled(boolean enabled);

    /**
     * Enables or disables the Navigation Bar.
     * @param enabled True to enable the Navigation Bar, false to disable it.
     */
    void setNavigationBarEnabled(boolean enabled);
}
