package beltato.platform;

import android.os.ParcelFileDescriptor;

/**
 * SERVICE_CONSTANT is null in this stub, so it cannot name a real service here.
 */
public interface XRayManager {
    public static final String SERVICE_CONSTANT = null;

    /**
     * Starts the specified X-Ray service. Supported values:
     * <li> SERVICE_CONSTANT
     */
    boolean startService(String service);

    /**
     * Stops the specified X-Ray service.
     */
    boolean stopService(String service);

    /**
     * Tries to connect to an initialized connection. The caller may pass
     * a name to keep track of the version of this method.
     */
    ParcelFileDescriptor connect(String version);
}
