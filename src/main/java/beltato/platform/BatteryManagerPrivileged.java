package beltato.platform;

public interface BatteryManagerPrivileged {
    /**
     * Maps raw integer status codes to named values; from throws in this stub, so callers cannot
     * convert here.
     */
    enum Status {
        UNKNOWN, CHARGING, DISCHARGING, NOT_CHARGING, FULL;

        public static Status from(int status) {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Power supply state for a simulated source, used with getState and setState per BatteryMode.
     */
    enum State {
        OFFLINE, ONLINE;

        public static State from(int state) {
            throw new RuntimeException("Stub!");
        }
    };

    /**
     * Selects which power source a simulated state applies to.
     */
    enum BatteryMode {
        AC, USB, WIRELESS;

        /**
         * Converts an integer index to a mode; in this stub every call throws.
         */
        public static BatteryMode from(int index) {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Cuts the power to the battery.
     */
    void unplug();

    /**
     * Returns the simulated power supply state.
     * @param mode The power source to simulate.
     */
    State getState(BatteryMode mode);

    /**
     * Simulates power supply state.
     * @param mode The power source to simulate.
     * @param state The state of the supply.
     */
    void setState(BatteryMode mode, State state);

    /**
     * Returns the simulated battery level - {@link BatteryManagerPrivileged#setBatteryLevel}.
     */
    int getBatteryLevel();

    /**
     * Simulates battery level.
     * @param level The value to simulate.
     * The value must be from 0 to 100.
     */
    void setBatteryLevel(int level);

    /**
     * Returns the simulated charging status - {@link BatteryManagerPrivileged#setChargingStatus(Status)}.
     */
    Status getChargingStatus();

    /**
     * Simulates charging status.
     * @param status The value to simulate.
     */
    void setChargingStatus(Status status);

    /**
     * Cancels the current simulation and returns back to the normal functionality.
     */
    void reset();
}
