/*
 * Carries USB access checks and changes for a device path across Binder. In the Proxy,
 * isAccessGranted sends the path under code 1 and reads an int reply. setAccessGranted sends the
 * path then the flag as 1 or 0 under code 2. Stub.onTransact checks the interface token, reads the
 * arguments back in that order and calls the concrete subclass, writing a no-exception marker and,
 * for code 1, the result as an int. An implementation registered with setDefaultImpl is used only
 * when a transaction goes unhandled.
 */
package esper.usb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * this interface contains 2 operation "isAccessGranted" and "setAccessGranted".
 * "isAccessGranted" operation return "true" or "false" for the given device path.
 * "setAccessGranted" operation will enables or disable the access for device path.
 */
public interface IUsbPermissionManagerService extends IInterface {
    public static abstract class Stub extends Binder implements IUsbPermissionManagerService {
        private static final String DESCRIPTOR = "esper.usb.IUsbPermissionManagerService";
        static final int TRANSACTION_isAccessGranted = 1;
        static final int TRANSACTION_setAccessGranted = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the in-process object when it carries this descriptor; any other non-null binder
         * becomes a Proxy, and null gives null.
         */
        public static IUsbPermissionManagerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IUsbPermissionManagerService)) {
                return new Proxy(iBinder);
            }
            return (IUsbPermissionManagerService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 falls through to isAccessGranted at the end, and code 2 is handled just
            // below. The fixed code answers with the descriptor only, and other codes go to
            // Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code == 1598968902) {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                // Reads the path, then the flag, matching the Proxy's write order. Any non-zero
                // int counts as granted, so 1 gives true and 0 false.
                setAccessGranted(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            boolean isAccessGranted = isAccessGranted(data.readString());
            reply.writeNoException();
            // The boolean goes back as 1 or 0 because the reply carries it as an int.
            reply.writeInt(isAccessGranted ? 1 : 0);
            return true;
        }

        public static boolean setDefaultImpl(IUsbPermissionManagerService iUsbPermissionManagerService) {
            // Only the first non-null implementation is kept; later calls and null return false.
            if (Proxy.sDefaultImpl == null && iUsbPermissionManagerService != null) {
                Proxy.sDefaultImpl = iUsbPermissionManagerService;
                return true;
            }
            return false;
        }

        public static IUsbPermissionManagerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IUsbPermissionManagerService {
            /**
             * Static, so every Proxy shares one default.
             */
            public static IUsbPermissionManagerService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
            /**
             * sends data to "esper.usb.IUsbPermissionManagerService".
             * sends input argument as "String".
             * reads the reply as an int and returns it as "true" or "false".
             */
            @Override
            public boolean isAccessGranted(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(path);
                    // Falls back to the default only when transact returns false and one is set.
                    // Otherwise readException rethrows a service-side exception before the int is
                    // read.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Non-zero means granted: a reply of 1 returns true.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().isAccessGranted(path);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            /**
             * sends data to "esper.usb.IUsbPermissionManagerService".
             * sends 2 input argument as "String" and "Boolean".
             */
            @Override
            public void setAccessGranted(String path, boolean granted) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(path);
                    // Sent as an int so the Stub's readInt sees 1 for granting and 0 for revoking.
                    data.writeInt(granted ? 1 : 0);
                    // Same fallback rule as isAccessGranted; the finally recycles both parcels on
                    // every path.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setAccessGranted(path, granted);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Does nothing: every path is reported as not granted, set requests are ignored and there is
     * no binder.
     */
    class Default implements IUsbPermissionManagerService {
        @Override
        public boolean isAccessGranted(String path) throws RemoteException {
            return false;
        }

        @Override
        public void setAccessGranted(String path, boolean isAllowed) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    boolean isAccessGranted(String path) throws RemoteException;

    void setAccessGranted(String path, boolean granted) throws RemoteException;
}
