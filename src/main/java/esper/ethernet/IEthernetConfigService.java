/*
 * Declares three cross-process calls for Ethernet configuration (list interfaces, read one
 * interface's config, write one) and the Binder plumbing that carries them. A client wraps the
 * service's IBinder with Stub.asInterface. In the same process it gets the Stub object itself;
 * otherwise it gets a Proxy that marshals arguments into a Parcel behind the DESCRIPTOR token and
 * calls transact with a numbered code. On the service side, Stub.onTransact checks the token,
 * unmarshals the arguments, calls the abstract method and writes the result. Both sides must agree
 * on the codes and on the 1/0 presence flag written before each EthernetConfig, and a process-wide
 * default implementation can answer when a transact is not handled.
 */
package esper.ethernet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * IPC interface to the ethernet configuration backend.
 * This is a low level interface, applications should use {@link EthernetConfigManager} instead.
 */
public interface IEthernetConfigService extends IInterface
{
    /** Default implementation for IEthernetConfigService. */
    public static class Default implements IEthernetConfigService
    {
        /**
         * Every method returns null or does nothing, so this class can serve as the fallback
         * passed to setDefaultImpl.
         */
        @Override public String[] getAvailableInterfaces() throws RemoteException
        {
            return null;
        }
        @Override public EthernetConfig getConfiguration(String iface) throws RemoteException
        {
            return null;
        }
        @Override public void setConfiguration(String iface, EthernetConfig config) throws RemoteException
        {
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IEthernetConfigService
    {
        /**
         * Interface token: Proxy writes it first in each request and onTransact checks it, so a
         * call meant for another interface is refused.
         */
        private static final String DESCRIPTOR = "esper.ethernet.IEthernetConfigService";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an esper.ethernet.IEthernetConfigService interface,
         * generating a proxy if needed.
         */
        public static IEthernetConfigService asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // A local hit returns the Stub directly so calls skip parceling; any other binder is
            // wrapped in a Proxy.
            IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IEthernetConfigService))) {
                return ((IEthernetConfigService)iin);
            }
            return new IEthernetConfigService.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // Answers the standard descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getAvailableInterfaces:
                {
                    // enforceInterface throws SecurityException if the caller's token differs.
                    data.enforceInterface(DESCRIPTOR);
                    String[] _result = this.getAvailableInterfaces();
                    // The status goes ahead of the result, matching the Proxy's readException
                    // before it reads any value.
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_getConfiguration:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    EthernetConfig _result = this.getConfiguration(_arg0);
                    reply.writeNoException();
                    // Writes 1 and then the parcel for a result, or only 0 for null, matching the
                    // flag the Proxy reads.
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setConfiguration:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    EthernetConfig _arg1;
                    // Reads the Proxy's presence flag; a config that fails EthernetConfig's checks
                    // throws from createFromParcel before setConfiguration runs.
                    if ((0!=data.readInt())) {
                        _arg1 = (EthernetConfig) EthernetConfig.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    this.setConfiguration(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IEthernetConfigService
        {
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override public IBinder asBinder()
            {
                return mRemote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public String[] getAvailableInterfaces() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAvailableInterfaces, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; in that
                    // case a default implementation, if one is set, answers instead.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAvailableInterfaces();
                    }
                    // Rethrows any exception the service side reported, before the result is read.
                    _reply.readException();
                    _result = _reply.createStringArray();
                }
                finally {
                    // Both parcels go back to the pool on every path, including when an exception
                    // is thrown.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public EthernetConfig getConfiguration(String iface) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EthernetConfig _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getConfiguration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getConfiguration(iface);
                    }
                    _reply.readException();
                    if ((0!=_reply.readInt())) {
                        _result = EthernetConfig.CREATOR.createFromParcel(_reply);
                    }
                    else {
                        _result = null;
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public void setConfiguration(String iface, EthernetConfig config) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(iface);
                    if ((config!=null)) {
                        _data.writeInt(1);
                        // Flags 0 because this is an argument rather than a return value.
                        config.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking two-way call, so readException below sees the
                    // service's outcome.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setConfiguration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setConfiguration(iface, config);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * Shared by all proxies in the process and set at most once through setDefaultImpl.
             */
            public static IEthernetConfigService sDefaultImpl;
        }
        /**
         * Consecutive offsets from FIRST_CALL_TRANSACTION; Proxy and onTransact must use the same
         * numbering.
         */
        static final int TRANSACTION_getAvailableInterfaces = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getConfiguration = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setConfiguration = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Accepts only the first non-null implementation; later calls and null arguments return
         * false and change nothing.
         */
        public static boolean setDefaultImpl(IEthernetConfigService impl) {
            if (IEthernetConfigService.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IEthernetConfigService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IEthernetConfigService getDefaultImpl() {
            return IEthernetConfigService.Stub.Proxy.sDefaultImpl;
        }
    }
    public String[] getAvailableInterfaces() throws RemoteException;
    /**
     * May return null; the Stub then sends only the 0 flag and the Proxy returns null.
     */
    public EthernetConfig getConfiguration(String iface) throws RemoteException;
    public void setConfiguration(String iface, EthernetConfig config) throws RemoteException;
}
