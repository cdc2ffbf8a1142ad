/*
 * Defines the binder contract for adding a Wi-Fi network, plus the two halves that carry the call
 * across processes. Callers get an implementation from Stub.asInterface. Outside the service's
 * process that is a Proxy, which writes the interface token, a presence flag with the
 * configuration, and the force flag into a Parcel, then transacts with code 1. On the service
 * side, Stub.onTransact checks the token, reads the values back in the same order, calls the
 * concrete addWifiNetwork, and replies with a no-exception marker plus the result as 1 or 0.
 * Default returns false, and setDefaultImpl installs a fallback that Proxy uses when a transaction
 * is not handled.
 */
package esper.wifi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEsperWifiManagerService extends IInterface {

    boolean addWifiNetwork(EsperWifiConfiguration config, boolean force) throws RemoteException;

    abstract class Stub extends Binder implements IEsperWifiManagerService {
        private static final String DESCRIPTOR = "esper.wifi.IEsperWifiManagerService";

        /**
         * Proxy sends this code and onTransact matches it, so the two sides must agree on the
         * value.
         */
        static final int TRANSACTION_addWifiNetwork = 1;


        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface on it
            // returns the object itself and callers in the same process skip parcelling.
            this.attachInterface(this, "esper.wifi.IEsperWifiManagerService");
        }

        public static IEsperWifiManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("esper.wifi.IEsperWifiManagerService");
                // If the binder belongs to this process and implements the interface, it is
                // returned directly. Otherwise it is wrapped in a Proxy that parcels every call.
                return (IEsperWifiManagerService) (iin != null && iin instanceof IEsperWifiManagerService ? (IEsperWifiManagerService) iin : new IEsperWifiManagerService.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "esper.wifi.IEsperWifiManagerService";
            boolean _arg1;
            switch (code) {
                case TRANSACTION_addWifiNetwork:
                    // Reads the token written by writeInterfaceToken and throws SecurityException
                    // if it does not match the descriptor, before any argument is read.
                    data.enforceInterface(descriptor);
                    EsperWifiConfiguration _arg0;
                    // A leading 1 means the configuration's fields follow and 0 means it was null,
                    // matching the flag Proxy writes.
                    if (0 != data.readInt()) {
                        _arg0 = EsperWifiConfiguration.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    _arg1 = 0 != data.readInt();
                    boolean _result = this.addWifiNetwork(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;

                // Replies with the descriptor string without reading the data parcel, which
                // answers a query for this interface's name.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Any other code is left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }



        private static class Proxy implements IEsperWifiManagerService {
            /**
             * The fallback implementation, which setDefaultImpl can set only once.
             */
            public static IEsperWifiManagerService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "esper.wifi.IEsperWifiManagerService";
            }

            public boolean addWifiNetwork(EsperWifiConfiguration config, boolean force) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    // The token must come first, because enforceInterface reads it before any
                    // argument.
                    _data.writeInterfaceToken("esper.wifi.IEsperWifiManagerService");
                    if (config != null) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeInt(force ? 1 : 0);
                    // A flags value of 0 makes the call synchronous, so it waits for the reply.
                    // transact returns false when the remote side did not handle the code.
                    boolean _status = this.mRemote.transact(TRANSACTION_addWifiNetwork, _data, _reply, 0);
                    // In that case an installed default implementation answers instead and the
                    // reply is not read. The finally block still recycles both parcels.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().addWifiNetwork(config, force);
                        return _result;
                    }

                    // Rethrows any exception the service recorded. On success it consumes the
                    // no-exception marker, so the next int read is the result.
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

        }

        /**
         * Only the first non-null implementation is accepted. Later calls return false and leave
         * the stored one unchanged.
         */
        public static boolean setDefaultImpl(IEsperWifiManagerService impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IEsperWifiManagerService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    class Default implements IEsperWifiManagerService {
        /**
         * Always returns false and has no binder, so it can act as a placeholder implementation.
         */
        public boolean addWifiNetwork(EsperWifiConfiguration config, boolean force) throws RemoteException {
            return false;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
