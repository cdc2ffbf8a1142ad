package beltato.platform;

import android.net.ProxyInfo;

/**
 * Network-wide controls; passing null to setGlobalProxy clears the proxy instead of failing.
 */
public interface ConnectivityManagerPrivileged {

    /**
     * Sets the global proxy based on the specified ProxyInfo object.
     * @param proxy The ProxyInfo object to set, or null.
     * A null value clears the global proxy.
     */
    void setGlobalProxy(ProxyInfo proxy);

    /**
     * Enables or disables airplane mode.
     * @param enabled True to enable airplane mode, false to disable it.
     */
    void setAirplaneMode(boolean enabled);

}
