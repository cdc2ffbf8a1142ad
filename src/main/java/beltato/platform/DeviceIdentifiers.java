package beltato.platform;

/**
 * Identifiers read per device; getIMEI may return null when there is no radio or no IMEI, so
 * callers must check.
 */
public interface DeviceIdentifiers {

    /**
     * Returns the serial number of this device.
     */
    String getSerial();

    /**
     * Gets the IMEI for this device.
     * A value of null means device has no radio or an IMEI is not available.
     * @param slot The index of the SIM card.
     */
    String getIMEI(int slot);
}
