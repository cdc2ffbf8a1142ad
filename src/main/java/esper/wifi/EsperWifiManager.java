/*
 * Gives callers one shared entry point to the Wi-Fi service registered with ServiceManager under
 * the name "esperwifi". getInstance builds the single instance under a lock, and its constructor
 * looks up the binder and caches the interface in a static field. addWifiNetwork then forwards
 * each call to that interface, or returns false when no service was found.
 */
package esper.wifi;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class EsperWifiManager {

    public static final String TAG = "EsperWifiManager";

    /**
     * Static, so every caller shares it. Once it is set, nothing in this class resets it.
     */
    private static IEsperWifiManagerService sService;

    private static EsperWifiManager sInstance;

    private static final Object INSTANTIATION_LOCK = new Object();

    private EsperWifiManager(Context context) {
        sService = getService();
        if (sService == null) {
            Log.wtf(TAG, "Unable to get EsperWifiManagerService. The service either"
                    + " crashed, was not started, or the interface has been called to early in"
                    + " SystemServer init");
        }
    }

    /**
     * Returns the cached interface when one exists. Otherwise it asks ServiceManager and wraps the
     * binder through Stub.asInterface, which gives the local object in the same process and a
     * Proxy in any other. Returns null when no service is registered under that name.
     */
    private static IEsperWifiManagerService getService() {
        if (sService != null) {
            return sService;
        }
        IBinder b = ServiceManager.getService("esperwifi");
        if (b != null) {
            sService = IEsperWifiManagerService.Stub.asInterface(b);
            return sService;
        }
        return null;
    }

    private boolean checkService() {
        if (sService == null) {
            Log.w(TAG, " not connected to IEsperWifiManagerService");
            return false;
        }
        return true;
    }

    /**
     * The null check and the creation both run inside the lock, so two threads cannot each build
     * an instance. Once the instance exists, later calls do not look up the service again, even if
     * the first lookup returned null.
     */
    public static EsperWifiManager getInstance(Context context) {
        synchronized (INSTANTIATION_LOCK) {
            if (sInstance == null) {
                sInstance = new EsperWifiManager(context);
            }
        }
        return sInstance;
    }

    public boolean addWifiNetwork(EsperWifiConfiguration wifiConfig, boolean force){
        if(checkService()){
            try {
                return sService.addWifiNetwork(wifiConfig, force);
            } catch (RemoteException e) {
                // A failed remote call reaches the caller as an unchecked IllegalArgumentException
                // that wraps the RemoteException, not as a false result.
                throw new IllegalArgumentException(e);
            }
        }
        return false;
    }
}
