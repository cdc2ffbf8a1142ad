package beltato.platform;

/**
 * <p>Collection of base Intent action and extra dictionaries on the Mason devices.
 */
public class MasonIntent {

    /**
     * Broadcast sent when a remote signal comes in regarding whether to wipe
     * Mason from the device or perform a refurbish.
     */
    public static final String ACTION_PUSH_RECEIVE =
            "com.peldelio.platform.core.action.PUSH_RECEIVE";

    /**
     * Extra sent with {@link #ACTION_PUSH_RECEIVE}. If set, contains the
     * command to be executed.
     */
    public static final String EXTRA_PUSH_COMMAND =
            "com.peldelio.platform.core.extra.PUSH_COMMAND";
    /**
     * Command values carried in EXTRA_PUSH_COMMAND; receivers compare them as exact strings.
     */
    public static final String EXTRA_PUSH_COMMAND_REFURBISH = "REFURBISH";
    public static final String EXTRA_PUSH_COMMAND_WIPE = "WIPE";

    /**
     * Extra sent with {@link #ACTION_PUSH_RECEIVE}. Bundled extras passed as an argument
     * of EXTRA_PUSH_ARGUMENTS.
     */
    public static final String EXTRA_PUSH_ARGUMENTS =
            "com.peldelio.platform.core.extra.PUSH_ARGS";

    /**
     * Action of the Intent that carries SHORT_PRESS_POWER events.
     * {@hide}
     */
    public static final String ACTION_SHORT_PRESS_POWER =
            "com.peldelio.platform.SHORT_PRESS_POWER";

    /**
     * Action of the Intent that carries LONG_PRESS_POWER events.
     * {@hide}
     */
    public static final String ACTION_LONG_PRESS_POWER =
            "com.peldelio.platform.LONG_PRESS_POWER";

    /**
     * Action of the Intent that carries INSTALL_UPDATE events.
     * {@hide}
     */
    public static final String ACTION_INSTALL_UPDATE = "com.peldelio.platform.INSTALL_UPDATE";

    /**
     * Intent extra carrying the target UUID.
     * {@hide}
     */
    public static final String EXTRA_TARGET_UUID = "target_uuid";

    // Non-instantiable.
    private MasonIntent() {
        // Private and throwing, so this class only holds constants and is never instantiated.
        throw new RuntimeException("Stub!");
    }
}
