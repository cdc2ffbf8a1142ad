package beltato.platform;

/**
 * Both calls return a boolean result rather than throwing when the antenna cannot be switched.
 */
public interface NfcAdapterPrivileged {

    /**
     * Enables the NFC antenna.
     */
    boolean enable();

    /**
     * Disables the NFC antenna.
     */
    boolean disable();

}
