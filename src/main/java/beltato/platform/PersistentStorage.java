package beltato.platform;

/**
 * Check isSupported before other calls; values are kept by string key in a store of limited size.
 */
public interface PersistentStorage {

    /**
     * Returns true if this platform is supported on the current device.
     */
    boolean isSupported();

    /**
     * Tries to reset the persistent storage to its factory default state.
     */
    boolean reset();

    /**
     * Writes the specified key with the specified value to persistent storage.
     *
     * @param key   A string key.
     * @param value A byte array with a maximum capacity.
     *              The maximum capacity is tied to the size of the persistent storage.
     * @return true if the byte array was written to persistent storage;
     * false otherwise.
     */
    boolean set(String key, byte[] value);

    /**
     * Gets the value associated with the specified key from persistent storage.
     *
     * @param key A string key.
     * @return     A byte array.
     */
    byte[] get(String key);

    /**
     * Writes the specified key with the specified value to persistent storage.
     *
     * @param key   A string key.
     * @param value An integer.
     * @return      True if the integer was written to persistent storage;
     *              false otherwise.
     */
    boolean writePersistentInt(String key, int value);

    /**
     * Gets the value associated with the specified key from persistent storage.
     *
     * @param key A string key.
     * @return The integer read from the specified key.
     */
    int readPersistentInt(String key);

    /**
     * Writes the specified key with the specified value to persistent storage.
     *
     * @param key   A string key.
     * @param value A string value.
     * @return      True if the string was written to persistent storage;
     *              false otherwise.
     */
    boolean writePersistentString(String key, String value);

    /**
     * Gets the value associated with the specified key from persistent storage.
     *
     * @param key A string key.
     * @return    A string
     */
    String readPersistentString(String key);
}
