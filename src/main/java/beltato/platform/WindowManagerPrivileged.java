package beltato.platform;

/**
 * Display and system UI controls; density is passed as an int.
 */
public interface WindowManagerPrivileged {

    /**
     * Forces the display density to the given value.
     */
    void setForcedDisplayDensity(int density);

    /**
     * Shows the global actions dialog.
     */
    void showGlobalActions();
}
