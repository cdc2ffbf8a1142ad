package beltato.platform;

/**
 * Device-level clock and zone control; the time is wall-clock milliseconds, the same scale as
 * System.currentTimeMillis.
 */
public interface AlarmManagerPrivileged {
    /**
     * Sets the current system time, in milliseconds since the Unix epoch.
     * @param millis The value to set.
     * @see java.lang.System#currentTimeMillis()
     */
    void setTime(long millis);

    /**
     * Sets the time zone.
     * @param zoneId The id of the time zone.
     */
    void setTimeZone(String zoneId);
}
