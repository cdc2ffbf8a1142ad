package beltato.platform;

public interface TetheringManagerPrivileged {

    /**
     * Bands are distinct bits, so they can be OR-ed, e.g. BAND_2GHZ | BAND_5GHZ gives 0x3.
     */
    int BAND_2GHZ = 0x1;
    int BAND_5GHZ = 0x2;
    int BAND_6GHZ = 0x4;

    /**
     * Starts a wireless AP.
     * @param ssid The name of the wireless AP (SSID).
     * @param password The password for third-party clients connecting to the AP.
     * @param band The band to use for the AP (BAND_2GHZ, BAND_5GHZ, BAND_6GHZ).
     * @param channel The channel to use for the AP.
     * @param maxClients The maximum number clients connecting to the AP allowed at a time.
     */
    boolean startTetheringWiFi(String ssid, String password, int band, int channel, int maxClients);

    /**
     * Stops the wireless AP.
     */
    boolean stopTetheringWiFi();
}
