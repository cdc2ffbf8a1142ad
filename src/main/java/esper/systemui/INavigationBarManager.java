/*
 * Carries navigation-bar disable requests and queries across Binder. Stub.asInterface turns a
 * service IBinder into an INavigationBarManager, giving a Proxy when the service is in another
 * process. The Proxy writes the interface token and one int into a Parcel and transacts code 1 for
 * disable or 2 for isDisabled. Stub.onTransact checks the token, reads the int back in the same
 * order and calls the concrete subclass, writing a no-exception marker and any result. An
 * implementation registered with setDefaultImpl is used by the Proxy only when a transaction goes
 * unhandled.
 */
package esper.systemui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INavigationBarManager extends IInterface {
    void disable(int what) throws RemoteException;

    boolean isDisabled(int what) throws RemoteException;

    public static abstract class Stub extends Binder implements INavigationBarManager {
        private static final String DESCRIPTOR = "esper.systemui.INavigationBarManager";
        static final int TRANSACTION_disable = 1;
        static final int TRANSACTION_isDisabled = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process and carries this
         * descriptor, so calls skip parceling. Any other non-null binder is wrapped in a new
         * Proxy, and null gives null.
         */
        public static INavigationBarManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof INavigationBarManager)) {
                return new Proxy(binder);
            }
            return (INavigationBarManager) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 falls through to disable below. Code 2 answers isDisabled with the boolean
            // written as 1 or 0. The fixed code next gets only the descriptor string, with no
            // token check. Any other code goes to Binder's own handling.
            if (code != 1) {
                if (code == 2) {
                    // Throws before any argument is read if the token the Proxy wrote first does
                    // not match this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    boolean isDisabled = isDisabled(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(isDisabled ? 1 : 0);
                    return true;
                } else if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            data.enforceInterface(DESCRIPTOR);
            disable(data.readInt());
            reply.writeNoException();
            return true;
        }

        public static boolean setDefaultImpl(INavigationBarManager iNavigationBarManager) {
            // Only the first non-null implementation is kept; later calls, and null, return false
            // and leave it in place. It is static on Proxy, so every Proxy shares it.
            if (Proxy.sDefaultImpl == null && iNavigationBarManager != null) {
                Proxy.sDefaultImpl = iNavigationBarManager;
                return true;
            }
            return false;
        }

        public static INavigationBarManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements INavigationBarManager {
            public static INavigationBarManager sDefaultImpl;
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
            public void disable(int what) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(what);
                    // transact returns false when the remote did not handle the code, and only
                    // then, with a default set, is the call redirected. Otherwise readException
                    // rethrows any exception the service wrote.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().disable(what);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDisabled(int what) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(what);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any non-zero int means disabled: a reply of 1 gives true, 0 gives false.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().isDisabled(what);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Does nothing: disable is ignored, isDisabled reports false and there is no binder.
     */
    class Default implements INavigationBarManager {
        @Override
        public void disable(int what) throws RemoteException {
        }

        @Override
        public boolean isDisabled(int what) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
