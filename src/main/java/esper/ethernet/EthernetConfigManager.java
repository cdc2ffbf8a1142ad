package esper.ethernet;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import esper.EsperSdkException;

import java.util.List;

/**
 * Class for modifying Ethernet configuration.
 * Use {@link EthernetConfigManager#getInstance(Context)} to get an instance.
 */
public class EthernetConfigManager {
    private static final String TAG = "EthernetConfigurationManager";
    private static EthernetConfigManager instance;
    private static final Object INSTANTIATION_LOCK = new Object();
    private final IEthernetConfigService service;
    private final Context context;

    /**
     * Returns an instance of the manager, bound to the application context.
     */
    public static EthernetConfigManager getInstance(Context context) {
        // Lazy singleton guarded by a lock. The first caller's application context is kept for the
        // life of the process, and later context arguments are ignored.
        synchronized (INSTANTIATION_LOCK) {
            if (EthernetConfigManager.instance == null) {
                EthernetConfigManager.instance = new EthernetConfigManager(context.getApplicationContext());
            }
            return EthernetConfigManager.instance;
        }
    }

    private EthernetConfigManager(Context context) {
        this.context = context;
        // The binder is looked up once, by name. If the service is not registered at that point,
        // this instance keeps a null service, and every method throws EsperSdkException without
        // looking it up again.
        IBinder service = ServiceManager.getService("esperethernetconfig");
        if (service != null) {
            this.service = IEthernetConfigService.Stub.asInterface(service);
        } else {
            this.service = null;
            Log.e(TAG, "service binding failed");
        }
    }

    /**
     * Get the names of the available Ethernet interfaces.
     */
    public String[] getAvailableInterfaces() throws EsperSdkException {
        if (service != null) {
            try {
                return service.getAvailableInterfaces();
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

    /**
     * Set static host config.
     * @param iface interface name.
     * @param ip IP address.
     * @param prefixlen prefix length.
     * @param gatewayAddress gateway address.
     * @param dnsServers list of DNS servers.
     */
    public void setStaticHostConfig(String iface, String ip, int prefixlen, String gatewayAddress, List<String> dnsServers) throws EsperSdkException {
        // Each setter sends a config in which only one part is set. The other mode stays
        // UNSPECIFIED, so the service is asked to leave that part unchanged.
        if (service != null) {
            try {
                EthernetConfig config = new EthernetConfig();
                config.hostConfigurationMode = EthernetConfig.HostConfigurationMode.STATIC;
                // The StaticHostConfig constructor throws IllegalArgumentException for incomplete
                // values. That exception is not caught here and is not wrapped in
                // EsperSdkException.
                config.staticHostConfig = new EthernetConfig.StaticHostConfig(ip, prefixlen, gatewayAddress, dnsServers);
                service.setConfiguration(iface, config);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

    /**
     * Enable DHCP host configuration mode.
     * @param iface interface name.
     */
    public void enableDhcp(String iface) throws EsperSdkException {
        if (service != null) {
            try {
                EthernetConfig config = new EthernetConfig();
                config.hostConfigurationMode = EthernetConfig.HostConfigurationMode.DHCP;
                // The config is sent unvalidated. DHCP needs no extra data, so it is always
                // complete.
                service.setConfiguration(iface, config);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

    /**
     * Set static proxy config.
     * @param iface interface name.
     * @param host proxy host.
     * @param port proxy port.
     * @param excludedHosts list of hosts for which the proxy should not be applied.
     */
    public void setStaticProxy(String iface, String host, int port, List<String> excludedHosts) throws EsperSdkException {
        if (service != null) {
            try {
                EthernetConfig config = new EthernetConfig();
                config.proxyMode = EthernetConfig.ProxyMode.STATIC;
                config.staticProxyConfig = new EthernetConfig.StaticProxyConfig(host, port, excludedHosts);
                service.setConfiguration(iface, config);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

    /**
     * Set proxy auto config.
     * @param iface interface name.
     * @param pacUrl pac url.
     */
    public void setProxyAutoConfigUrl(String iface, Uri pacUrl) throws EsperSdkException {
        if (service != null) {
            try {
                EthernetConfig config = new EthernetConfig();
                config.proxyMode = EthernetConfig.ProxyMode.PAC;
                // A null pacUrl is not checked on this side. The parcel write then fails with
                // NullPointerException on pacUrl.toString().
                config.pacUrl = pacUrl;
                service.setConfiguration(iface, config);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

    /**
     * Clear proxy settings.
     * @param iface interface name.
     */
    public void clearProxySettings(String iface) throws EsperSdkException {
        if (service != null) {
            try {
                EthernetConfig config = new EthernetConfig();
                config.proxyMode = EthernetConfig.ProxyMode.NONE;
                service.setConfiguration(iface, config);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

    /**
     * Get configuration of an interface.
     * @param iface interface name.
     */
    public EthernetConfig getConfiguration(String iface) throws EsperSdkException {
        if (service != null) {
            try {
                // May return null when the service replies without a config.
                return service.getConfiguration(iface);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }


    /**
     * Set configuration of an interface.
     * Use {@link EthernetConfig.Builder} to build a config object with only the settings you want to modify set.
     * @param iface interface name.
     * @param config configuration.
     */
    public void setConfiguration(String iface,  EthernetConfig config) throws EsperSdkException {
        if (service != null) {
            try {
                // The config is passed through as given. It is validated only when the receiving
                // side reads it from the parcel.
                service.setConfiguration(iface, config);
            } catch (RemoteException e) {
                throw new EsperSdkException(e);
            }
        } else {
            throw new EsperSdkException();
        }
    }

}
