/*
 * Fetches a test string from the "espertest" system service. getInstance builds one shared
 * instance, whose constructor looks the binder up once and caches the proxy in the static
 * sService. getTestString uses that field, returning a fixed failure message when it is null.
 */
package esper.test;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Client for the "espertest" system service.
 */
public class TestManager {

    public static final String TAG = "TestManager";
    private static ITestManagerService sService;
    private static TestManager sInstance;

    /**
     * Runs once per process, through getInstance, and is where the lookup happens.
     */
    private TestManager(Context context) {
        sService = getService();
        if (sService == null) {
            Log.wtf(TAG, "Unable to get TestManagerService. The service either" +
                    " crashed, was not started, or the interface has been called to early in" +
                    " SystemServer init");
        }
    }

    private static ITestManagerService getService() {
        if (sService != null) {
            return sService;
        }
        IBinder bindable = ServiceManager.getService("espertest");
        if (bindable != null) {
            // Cached so later getService calls return it without asking ServiceManager again.
            sService = ITestManagerService.Stub.asInterface(bindable);
            return sService;
        } else {
            return null;
        }
    }

    private boolean checkService() {
        // Only the cached field is checked here; no new lookup is made.
        if (sService == null) {
            Log.w(TAG, " not connected to TestManagerService");
            return false;
        }
        return true;
    }

    public static TestManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TestManager(context);
        }
        return sInstance;
    }

    public String getTestString() {
        if (checkService()) {
            try {
                return sService.getTestString();
            } catch (RemoteException e) {
                // The checked RemoteException leaves as an unchecked IllegalArgumentException, so
                // callers need no throws clause.
                throw new IllegalArgumentException(e);
            }
        } else {
            // Returned as a plain string rather than thrown, so callers must compare against it to
            // detect failure.
            return "getTestString() = failed!";
        }
    }
}
