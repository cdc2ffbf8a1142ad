package esper.systemui;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Provides a way to enable and disable the Navigation bar buttons
 */
public class NavigationBarManager {

    public static final String TAG = "NavigationBarManager";

    private static INavigationBarManager sService;
    private static NavigationBarManager sInstance;

    // No navigation bar buttons are disabled
    public static final int DISABLE_NONE = 0x00000000;

    // Disable back button
    public static final int DISABLE_BACK = 0x00400000;

    // Disable home button
    public static final int DISABLE_HOME = 0x00200000;

    // Disable recent tasks button
    public static final int DISABLE_RECENT = 0x01000000;

    // Disable home and recent tasks buttons
    public static final int DISABLE_NAVIGATION =
            DISABLE_HOME | DISABLE_RECENT;

    /**
     * The first lookup happens here and the instance is created once; a service missing at first
     * use is looked up again by the calls below.
     */
    private NavigationBarManager(Context context) {
        sService = getService();
        if (sService == null) {
            // Failing to reach the service is reported as a terrible failure.
            Log.wtf(TAG, "Unable to get EsperNavigationBarService. The service either" +
                    " crashed, was not started, or the interface has been called too early in" +
                    " SystemServer init.");
        }
    }

    /**
     * A found binder is cached in sService; a missing one is not stored, and null is returned.
     */
    private static INavigationBarManager getService() {
        if (sService != null) {
            return sService;
        }
        IBinder bindable = ServiceManager.getService("espernavigationbar");
        if (bindable != null) {
            sService = INavigationBarManager.Stub.asInterface(bindable);
            return sService;
        } else {
            return null;
        }
    }

    private boolean checkService() {
        if (sService == null && getService() == null) {
            Log.e(TAG, " not connected to EsperNavigationBarManager.");
            return false;
        }
        return true;
    }

    public static NavigationBarManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NavigationBarManager(context);
        }
        return sInstance;
    }

    /**
     * what is a mask of the DISABLE_ flags, e.g. DISABLE_NAVIGATION is 0x00200000 | 0x01000000 =
     * 0x01200000. Without a service, or on RemoteException, nothing happens and no error reaches
     * the caller.
     */
    public void disable(int what) {
        try {
            if (checkService()) {
                sService.disable(what);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "disable() => Exception = " + e);
        }
    }

    /**
     * false also comes back when the service is unreachable or the call fails, so it does not
     * prove the buttons are enabled.
     */
    public boolean isDisabled(int what) {
        try {
            if (checkService()) {
                return sService.isDisabled(what);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "isDisabled() => Exception = " + e);
        }
        return false;
    }
}
