package esper.usb;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import esper.EsperSdkException;

/**
 * Client for the service granting USB access to particular USB devices based on the
 * device path.
 */
public class UsbPermissionManager {
    private static final String TAG = "UsbPermissionManager";
    private final Context context;
    private final IUsbPermissionManagerService service;
    private static UsbPermissionManager instance;
    private static final Object INSTANTIATION_LOCK = new Object();

    /**
     * The lock makes concurrent first calls build a single instance. The application context is
     * kept so the singleton does not hold the caller's own context.
     */
    public static UsbPermissionManager getInstance(Context context) {
        synchronized (INSTANTIATION_LOCK) {
            if (instance == null) {
                instance = new UsbPermissionManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * The service is looked up once and the field is final, so if it is missing now every later
     * call throws EsperSdkException for the life of the process.
     */
    private UsbPermissionManager(Context context) {
        this.context = context;
        IBinder bindable = ServiceManager.getService("esperusbpermissionmanager");

        if (bindable != null) {
            service = IUsbPermissionManagerService.Stub.asInterface(bindable);
        } else {
            service = null;
            Log.e(TAG, "service binding failed");
        }
    }

    /**
     * This method is to check if access is granted on particular usb device
     * @param path  the device path
     * @return True if access is granted to USB device
     */
    public boolean isAccessGranted(String path) throws EsperSdkException {
        // An unreachable service raises EsperSdkException rather than returning false, so false
        // only ever comes from the service.
        if (service == null) {
            throw new EsperSdkException();
        }

        try {
            return service.isAccessGranted(path);
        } catch (RemoteException e) {
            throw new EsperSdkException(e);
        }
    }

    /**
     * This method is to grant access to particular usb device
     * @param path  the device path
     * @param granted  If false revoke permission, otherwise grant permission
     */
    public void setAccessGranted(String path, boolean granted) throws EsperSdkException {
        if (service == null) {
            throw new EsperSdkException();
        }

        try{
            service.setAccessGranted(path, granted);
        } catch (RemoteException e) {
            throw new EsperSdkException(e);
        }
    }
}
