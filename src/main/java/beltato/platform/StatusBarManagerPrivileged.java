package beltato.platform;

/**
 * Kept for older callers; BarsManagerPrivileged offers the same status bar switch.
 */
@Deprecated
public interface StatusBarManagerPrivileged {

    /**
     * Enables or disables the statusbar.
     * @param enabled True to enable, false to disable.
     *
     * @deprecated In favor of {@link BarsManagerPrivileged#setStatusBarEnabled(boolean)}.
     */
    @Deprecated
    void setStatusBarEnabled(boolean enabled);
}
