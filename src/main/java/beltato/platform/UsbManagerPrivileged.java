package beltato.platform;

/**
 * Takes the ADB public key as a string and adds it to the authorized list.
 */
public interface UsbManagerPrivileged {

    /**
     * Adds the given key to the authorized ADB keys.
     * @param secret the ADB key
     */
    void addAdbKey(String secret);
}
