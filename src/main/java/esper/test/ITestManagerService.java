/*
 * Exposes one call, getTestString, over Binder. asInterface gives callers in another process a
 * Proxy that sends only the interface token under code 1 and reads back a string. Stub.onTransact
 * checks the token, calls the subclass's getTestString and writes its string after a no-exception
 * marker.
 */
package esper.test;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITestManagerService extends IInterface {
    public static abstract class Stub extends Binder implements ITestManagerService {
        private static final String DESCRIPTOR = "esper.test.ITestManagerService";
        static final int TRANSACTION_getTestString = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the in-process object directly when it carries this descriptor; otherwise wraps
         * the binder in a Proxy, and null stays null.
         */
        public static ITestManagerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ITestManagerService)) {
                return new Proxy(iBinder);
            }
            return (ITestManagerService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is handled below. The fixed code here answers with the descriptor alone.
            // Other codes go to Binder's default handling.
            if (code != 1) {
                if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String testString = getTestString();
            reply.writeNoException();
            // The service's string may be null, which writeString and readString carry through as
            // null.
            reply.writeString(testString);
            return true;
        }

        public static boolean setDefaultImpl(ITestManagerService iTestManagerService) {
            // Only the first non-null implementation sticks; later or null arguments return false.
            if (Proxy.sDefaultImpl == null && iTestManagerService != null) {
                Proxy.sDefaultImpl = iTestManagerService;
                return true;
            }
            return false;
        }

        public static ITestManagerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ITestManagerService {
            public static ITestManagerService sDefaultImpl;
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

            @Override
            public String getTestString() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Falls back to the default only when transact returns false and one is set.
                    // Otherwise readException rethrows a service-side exception before the string
                    // is read.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    // Parcels are still recycled by the finally after this delegated call returns.
                    return Stub.getDefaultImpl().getTestString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Does nothing: getTestString gives null and asBinder gives no binder.
     */
    class Default implements ITestManagerService {
        @Override
        public String getTestString() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    String getTestString() throws RemoteException;
}
