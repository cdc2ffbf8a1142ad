/*
 * Defines a Binder IPC contract for a device-management service, together with the client and
 * service ends that carry its calls between processes. A client passes an IBinder to
 * Stub.asInterface. Inside the service's own process it gets the service object back and calls it
 * directly. Anywhere else it gets a Proxy, which writes the interface token and the arguments into
 * a Parcel, sends them under a fixed transaction code and reads the result back. On the service
 * side, Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * abstract method a subclass implements, and writes a no-exception marker followed by the result.
 * When a transaction comes back unhandled, each Proxy method hands the call to a process-wide
 * default registered once through Stub.setDefaultImpl, and Default is a do-nothing implementation
 * suitable for that role.
 */
package com.ralrilin.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method declares RemoteException because a Proxy forwards it across processes, where the
 * call can fail in transit or the service can write back an exception; Default never throws.
 */
public interface SDKService extends IInterface {
    /**
     * Transaction code 1 sends only the token, and the service's string comes back as written,
     * null included.
     */
    String getEsperDeviceId() throws RemoteException;

    /**
     * Codes 2, 3 and 4 carry no arguments and no result, so the caller learns only whether an
     * exception came back through readException.
     */
    void startDockService() throws RemoteException;

    void showDock() throws RemoteException;

    void stopDockService() throws RemoteException;

    /**
     * Code 5: packageNames goes out, and results is an out parameter. The service side fills a
     * fresh list, and Proxy copies the reply into the caller's list, so the caller must pass a
     * list that can be changed.
     */
    void clearAppData(List<String> packageNames, List<String> results) throws RemoteException;

    /**
     * Code 6 sends the boolean as an int, 1 or 0, after the package name and mode.
     */
    void setAppOpMode(String packageName, int mode, boolean enabled) throws RemoteException;

    String getSerialNo() throws RemoteException;

    String getImei1() throws RemoteException;

    String getImei2() throws RemoteException;

    /**
     * Codes 10 and 11 return booleans carried as an int, where any nonzero value reads as true.
     */
    boolean activate(String token) throws RemoteException;

    boolean isActivated() throws RemoteException;

    /**
     * Code 12 marshals in declaration order: ssid, then password, then enable as 1 or 0.
     */
    String enableWifiTethering(String ssid, String password, boolean enable) throws RemoteException;

    boolean enableMobileData(boolean enable) throws RemoteException;

    String getDeviceSettings() throws RemoteException;

    boolean reboot() throws RemoteException;

    /**
     * Code 16 uses the same three arguments and wire layout as setAppOpMode, but the service
     * replies with a string.
     */
    public String setAppOpMode2(String packageName, int mode, boolean enabled) throws RemoteException;

    /**
     * Code 17 sends requestId as its only argument and returns the service's string reply.
     */
    public String getSetAppOpModeStatus(String requestId) throws RemoteException;

    void unlockDevice() throws RemoteException;

    /**
     * Codes 19 to 22 return the int the service wrote, passed through unchanged by this layer;
     * Default returns 0.
     */
    int addNewApnConfig(String apnConfig) throws RemoteException;

    /**
     * apnId is written before apnConfig, and the Stub reads them back in that order.
     */
    int updateUpdateApnConfig(String apnId, String apnConfig) throws RemoteException;

    int removeApnConfig(String apnId) throws RemoteException;

    int setDefaultApn(String apnId) throws RemoteException;

    boolean allowPowerOff(boolean allow) throws RemoteException;

    boolean changeAppState(String packageName, String state) throws RemoteException;

    boolean setDeviceOrientation(String orientation) throws RemoteException;

    boolean updateAppConfigurations(String config) throws RemoteException;

    boolean setSystemSetting(String key, String value) throws RemoteException;

    boolean setGlobalSetting(String key, String value) throws RemoteException;

    boolean configNoNetworkFallback(String config) throws RemoteException;

    String getEsperRemovableStorageCachePath() throws RemoteException;

    boolean setBrightness(int brightness) throws RemoteException;

    /**
     * Code 32 may return null, because Parcel writes a null array as a length of -1 and
     * createFloatArray turns that back into null.
     */
    float[] getDeviceTemperatures(int sensorType, int valueType) throws RemoteException;

    /**
     * Code 33 sends four values and returns nothing. The third parameter has another name in
     * Proxy, but only its position matters on the wire.
     */
    void pushTelemetryData(String packageName, int type, String data, boolean isGzip) throws RemoteException;

    boolean isWhiteListedApplicationQuantum() throws RemoteException;

    boolean powerOff() throws RemoteException;

    String getWiFiMacAddress() throws RemoteException;

    String getUUID() throws RemoteException;

    /**
     * Code 38 sends vendorId and productId as plain ints, in that order, after the package name.
     */
    boolean whitelistUsbDeviceForPackage(String packageName, int vendorId, int productId) throws RemoteException;

    boolean clearUsbDeviceWhitelistForPackage(String packageName) throws RemoteException;

    /**
     * Code 40 is the highest code. A new method needs an unused code, a matching case in
     * onTransact and a Proxy method that sends the same number.
     */
    boolean changeSettingsState(String featureName, boolean state) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the interface methods, and the constructor
     * registers it under DESCRIPTOR so asInterface can hand it back in-process. onTransact and
     * Proxy mostly repeat the TRANSACTION_ numbers as literals, so a renumbering must be made in
     * all three places or a call reaches the wrong method.
     */
    public static abstract class Stub extends Binder implements SDKService {
        /**
         * Written first in every request and checked by enforceInterface. It is also the key under
         * which attachInterface and queryLocalInterface find the local object, so both processes
         * must use the identical string.
         */
        private static final String DESCRIPTOR = "com.ralrilin.sdk.SDKService";
        /**
         * Codes are listed alphabetically by method rather than by number. Together they cover 1
         * to 40 once each, with no gaps, starting at IBinder.FIRST_CALL_TRANSACTION, which is 1.
         */
        static final int TRANSACTION_activate = 10;
        static final int TRANSACTION_addNewApnConfig = 19;
        static final int TRANSACTION_allowPowerOff = 23;
        static final int TRANSACTION_changeAppState = 24;
        static final int TRANSACTION_changeSettingsState = 40;
        static final int TRANSACTION_clearAppData = 5;
        static final int TRANSACTION_clearUsbDeviceWhitelistForPackage = 39;
        static final int TRANSACTION_configNoNetworkFallback = 29;
        static final int TRANSACTION_enableMobileData = 13;
        static final int TRANSACTION_enableWifiTethering = 12;
        static final int TRANSACTION_getDeviceSettings = 14;
        static final int TRANSACTION_getDeviceTemperatures = 32;
        static final int TRANSACTION_getEsperDeviceId = 1;
        static final int TRANSACTION_getEsperRemovableStorageCachePath = 30;
        static final int TRANSACTION_getImei1 = 8;
        static final int TRANSACTION_getImei2 = 9;
        static final int TRANSACTION_getSerialNo = 7;
        static final int TRANSACTION_getSetAppOpModeStatus = 17;
        static final int TRANSACTION_getUUID = 37;
        static final int TRANSACTION_getWiFiMacAddress = 36;
        static final int TRANSACTION_isActivated = 11;
        static final int TRANSACTION_isWhiteListedApplicationQuantum = 34;
        static final int TRANSACTION_powerOff = 35;
        static final int TRANSACTION_pushTelemetryData = 33;
        static final int TRANSACTION_reboot = 15;
        static final int TRANSACTION_removeApnConfig = 21;
        static final int TRANSACTION_setAppOpMode = 6;
        static final int TRANSACTION_setAppOpMode2 = 16;
        static final int TRANSACTION_setBrightness = 31;
        static final int TRANSACTION_setDefaultApn = 22;
        static final int TRANSACTION_setDeviceOrientation = 25;
        static final int TRANSACTION_setGlobalSetting = 28;
        static final int TRANSACTION_setSystemSetting = 27;
        static final int TRANSACTION_showDock = 3;
        static final int TRANSACTION_startDockService = 2;
        static final int TRANSACTION_stopDockService = 4;
        static final int TRANSACTION_unlockDevice = 18;
        static final int TRANSACTION_updateAppConfigurations = 26;
        static final int TRANSACTION_updateUpdateApnConfig = 20;
        static final int TRANSACTION_whitelistUsbDeviceForPackage = 38;

        /**
         * Returns null for a null binder, so callers must check before use.
         */
        public static SDKService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface yields the object attached in the Stub constructor only when the
            // binder lives in this process. In that case calls reach the implementation directly,
            // with no parceling and no Proxy fallback.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof SDKService)) {
                // Any other binder, including one whose local interface is not an SDKService, gets
                // a new Proxy on each call; proxies are not cached.
                return new Proxy(binder);
            }
            return (SDKService) localInterface;
        }

        /**
         * The service object is its own binder, so returning this lets incoming transactions reach
         * onTransact.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs for each incoming call. It answers INTERFACE_TRANSACTION with the descriptor, and
         * for codes 1 to 40 it checks the token, reads the arguments in the order Proxy wrote
         * them, calls the subclass method and writes the marker and result. Returning true reports
         * the code as handled, which keeps the Proxy on the other end from using its default.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor;
            // INTERFACE_TRANSACTION is the system's request for the descriptor. It bypasses the
            // switch and is answered after it.
            if (code != INTERFACE_TRANSACTION) {
                // Shared by cases 6, 33 and 40, which read a boolean into a local before the call.
                // It starts false on every call, so a 0 on the wire leaves it false.
                boolean flag = false;
                switch (code) {
                    case 1:
                        descriptor = DESCRIPTOR;
                        // Throws if the request's leading token is not DESCRIPTOR, before any
                        // argument is read, so a parcel built for another interface never reaches
                        // the implementation.
                        data.enforceInterface(descriptor);
                        String esperDeviceId = getEsperDeviceId();
                        // The marker must precede the result, because Proxy's readException
                        // consumes it before reading the string that follows.
                        reply.writeNoException();
                        reply.writeString(esperDeviceId);
                        break;
                    case 2:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Void calls still write the marker so Proxy's readException finds a
                        // header with no exception in it.
                        startDockService();
                        reply.writeNoException();
                        break;
                    case 3:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        showDock();
                        reply.writeNoException();
                        break;
                    case 4:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        stopDockService();
                        reply.writeNoException();
                        break;
                    case 5:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Rebuilds the list Proxy wrote with writeStringList; a list that was null
                        // on the sending side arrives as null here.
                        ArrayList<String> packageNames = data.createStringArrayList();
                        // The implementation fills this fresh list, which is then sent back. The
                        // caller's own list contents never travel to the service.
                        ArrayList<String> results = new ArrayList<>();
                        clearAppData(packageNames, results);
                        reply.writeNoException();
                        // Proxy reads this list into the caller's results after checking the
                        // exception header.
                        reply.writeStringList(results);
                        break;
                    case 6:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String packageName = data.readString();
                        int mode = data.readInt();
                        // Any nonzero int counts as true, not only 1.
                        if (data.readInt() != 0) {
                            flag = true;
                        }
                        setAppOpMode(packageName, mode, flag);
                        reply.writeNoException();
                        break;
                    case 7:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String serialNo = getSerialNo();
                        reply.writeNoException();
                        reply.writeString(serialNo);
                        break;
                    case 8:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String imei1 = getImei1();
                        reply.writeNoException();
                        reply.writeString(imei1);
                        break;
                    case 9:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String imei2 = getImei2();
                        reply.writeNoException();
                        reply.writeString(imei2);
                        break;
                    case 10:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // The token string is the only argument, read inline.
                        boolean activate = activate(data.readString());
                        reply.writeNoException();
                        // Encodes the boolean as 1 or 0, which Proxy decodes with a nonzero test.
                        reply.writeInt(activate ? 1 : 0);
                        break;
                    case 11:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean isActivated = isActivated();
                        reply.writeNoException();
                        reply.writeInt(isActivated ? 1 : 0);
                        break;
                    case 12:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so the reads run ssid, password,
                        // enable, the order Proxy wrote them. Reordering the parameters on only
                        // one side would swap ssid and password.
                        String enableWifiTethering = enableWifiTethering(data.readString(), data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeString(enableWifiTethering);
                        break;
                    case 13:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean enableMobileData = enableMobileData(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(enableMobileData ? 1 : 0);
                        break;
                    case 14:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String deviceSettings = getDeviceSettings();
                        reply.writeNoException();
                        reply.writeString(deviceSettings);
                        break;
                    case 15:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean reboot = reboot();
                        reply.writeNoException();
                        reply.writeInt(reboot ? 1 : 0);
                        break;
                    case 16:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Reads package name, mode and flag in the same order as case 6, then
                        // replies with a string instead of nothing.
                        String appOpMode2 = setAppOpMode2(data.readString(), data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeString(appOpMode2);
                        break;
                    case 17:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // The one string read is passed as requestId, and the string result is
                        // sent back.
                        String setAppOpModeStatus = getSetAppOpModeStatus(data.readString());
                        reply.writeNoException();
                        reply.writeString(setAppOpModeStatus);
                        break;
                    case 18:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Nothing to read beyond the token, and nothing returned but the marker.
                        unlockDevice();
                        reply.writeNoException();
                        break;
                    case 19:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // The int result goes back unchanged; this layer gives its values no
                        // meaning.
                        int addNewApnConfig = addNewApnConfig(data.readString());
                        reply.writeNoException();
                        reply.writeInt(addNewApnConfig);
                        break;
                    case 20:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // apnId is read first, then apnConfig, matching Proxy's writes.
                        int updateUpdateApnConfig = updateUpdateApnConfig(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(updateUpdateApnConfig);
                        break;
                    case 21:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        int removeApnConfig = removeApnConfig(data.readString());
                        reply.writeNoException();
                        reply.writeInt(removeApnConfig);
                        break;
                    case 22:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        int defaultApn = setDefaultApn(data.readString());
                        reply.writeNoException();
                        reply.writeInt(defaultApn);
                        break;
                    case 23:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // The allow flag arrives as an int and becomes true for any nonzero value.
                        boolean allowPowerOff = allowPowerOff(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(allowPowerOff ? 1 : 0);
                        break;
                    case 24:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Package name is read before state.
                        boolean changeAppState = changeAppState(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(changeAppState ? 1 : 0);
                        break;
                    case 25:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean deviceOrientation = setDeviceOrientation(data.readString());
                        reply.writeNoException();
                        reply.writeInt(deviceOrientation ? 1 : 0);
                        break;
                    case 26:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean updateAppConfigurations = updateAppConfigurations(data.readString());
                        reply.writeNoException();
                        reply.writeInt(updateAppConfigurations ? 1 : 0);
                        break;
                    case 27:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // The first string read is passed as key and the second as value, the
                        // order Proxy writes them.
                        boolean systemSetting = setSystemSetting(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(systemSetting ? 1 : 0);
                        break;
                    case 28:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Same key-then-value order as case 27.
                        boolean globalSetting = setGlobalSetting(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(globalSetting ? 1 : 0);
                        break;
                    case 29:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean configNoNetworkFallback = configNoNetworkFallback(data.readString());
                        reply.writeNoException();
                        reply.writeInt(configNoNetworkFallback ? 1 : 0);
                        break;
                    case 30:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String esperRemovableStorageCachePath = getEsperRemovableStorageCachePath();
                        reply.writeNoException();
                        reply.writeString(esperRemovableStorageCachePath);
                        break;
                    case 31:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // The int is passed as sent; no range check happens here.
                        boolean brightness = setBrightness(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(brightness ? 1 : 0);
                        break;
                    // From here the cases use the named constants, which hold the same numbers as
                    // the literals above.
                    case TRANSACTION_getDeviceTemperatures /*32*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // sensorType is read before valueType.
                        float[] deviceTemperatures = getDeviceTemperatures(data.readInt(), data.readInt());
                        reply.writeNoException();
                        // A null array is written as a length of -1, which the Proxy side turns
                        // back into null.
                        reply.writeFloatArray(deviceTemperatures);
                        break;
                    case TRANSACTION_pushTelemetryData /*33*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Reads four values in write order: package name, type, payload string and
                        // then the gzip flag as an int.
                        String telemetryPackageName = data.readString();
                        int telemetryType = data.readInt();
                        String payload = data.readString();
                        if (data.readInt() != 0) {
                            flag = true;
                        }
                        pushTelemetryData(telemetryPackageName, telemetryType, payload, flag);
                        reply.writeNoException();
                        // Only the marker is written back, since the method returns nothing.
                        break;
                    case TRANSACTION_isWhiteListedApplicationQuantum /*34*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean isWhiteListedApplicationQuantum = isWhiteListedApplicationQuantum();
                        reply.writeNoException();
                        reply.writeInt(isWhiteListedApplicationQuantum ? 1 : 0);
                        break;
                    case TRANSACTION_powerOff /*35*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean powerOff = powerOff();
                        reply.writeNoException();
                        reply.writeInt(powerOff ? 1 : 0);
                        break;
                    case TRANSACTION_getWiFiMacAddress /*36*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String wiFiMacAddress = getWiFiMacAddress();
                        reply.writeNoException();
                        reply.writeString(wiFiMacAddress);
                        break;
                    case TRANSACTION_getUUID /*37*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String uuid = getUUID();
                        reply.writeNoException();
                        reply.writeString(uuid);
                        break;
                    case TRANSACTION_whitelistUsbDeviceForPackage /*38*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        // Reads package name, vendor id and product id, left to right.
                        boolean whitelistUsbDeviceForPackage = whitelistUsbDeviceForPackage(data.readString(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(whitelistUsbDeviceForPackage ? 1 : 0);
                        break;
                    case TRANSACTION_clearUsbDeviceWhitelistForPackage /*39*/:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        boolean clearUsbDeviceWhitelistForPackage = clearUsbDeviceWhitelistForPackage(data.readString());
                        reply.writeNoException();
                        reply.writeInt(clearUsbDeviceWhitelistForPackage ? 1 : 0);
                        break;
                    // A literal 40 stands here, while TRANSACTION_changeSettingsState holds the
                    // same value.
                    case 40:
                        descriptor = DESCRIPTOR;
                        data.enforceInterface(descriptor);
                        String featureName = data.readString();
                        if (data.readInt() != 0) {
                            flag = true;
                        }
                        boolean changeSettingsState = changeSettingsState(featureName, flag);
                        reply.writeNoException();
                        reply.writeInt(changeSettingsState ? 1 : 0);
                        break;
                    default:
                        // Unknown codes go to Binder.onTransact, which returns false for a code it
                        // does not handle. That false reaches the caller's transact and lets a
                        // Proxy there use its default.
                        return super.onTransact(code, data, reply, flags);
                }
                // Each handled case ends here and reports true.
                return true;
            }
            // This reply carries only the descriptor, with no exception marker before it.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy implements SDKService {
            /**
             * Static, so it is shared by every Proxy in the process. It is set only through
             * Stub.setDefaultImpl and read on each unhandled transaction.
             */
            public static SDKService sDefaultImpl;
            /**
             * The service process's binder, which asBinder also returns, so the Proxy can be
             * passed on as that binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Reports the same descriptor the Stub writes and enforces.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Sends only the token under code 1. If transact returns false and a default is
             * registered, the default answers. Otherwise the string after the exception header is
             * returned, possibly null.
             */
            public String getEsperDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEsperDeviceId();
                    }
                    // Rethrows an exception the service wrote, or else consumes the marker so the
                    // next read lands on the string.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws. The result has already been read, so nothing touches
                    // the parcels afterward.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Void call under code 2 with no arguments; only the exception header is read from the
             * reply.
             */
            public void startDockService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // An unhandled code with a default registered runs the default in this
                        // process instead of reading the reply.
                        Stub.getDefaultImpl().startDockService();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3, with the same shape as startDockService.
             */
            public void showDock() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showDock();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4. The else branch runs both when the remote handled the call and when no
             * default exists, so readException is reached in either case.
             */
            public void stopDockService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stopDockService();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends packageNames under code 5. On the remote path, the reply's list is read into
             * the caller's results after the exception check. On the default path, both lists go
             * to the default, which is left to fill results itself.
             */
            public void clearAppData(List<String> packageNames, List<String> results) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null list is written as a count of -1 and arrives at the Stub as null.
                    data.writeStringList(packageNames);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().clearAppData(packageNames, results);
                    } else {
                        reply.readException();
                        // readStringList writes into the list passed in, so its previous entries
                        // are replaced by the reply's; results must accept changes.
                        reply.readStringList(results);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes package name, mode and enabled as 1 or 0, the order Stub case 6 reads them.
             */
            public void setAppOpMode(String packageName, int mode, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(mode);
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setAppOpMode(packageName, mode, enabled);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7, token only, and the string reply is returned as read.
             */
            public String getSerialNo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSerialNo();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8, with the same layout as getSerialNo.
             */
            public String getImei1() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getImei1();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9, with the same layout as getImei1.
             */
            public String getImei2() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getImei2();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10 sends the token string. The test is the inverse of the string methods: the
             * reply is read when transact succeeded or no default exists, and only the case of
             * false with a default delegates. For example, a reply int of 2 still yields true.
             */
            public boolean activate(String token) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(token);
                    // Taking this branch with transact false and no default also reads the reply
                    // and does not delegate.
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean activate = Stub.getDefaultImpl().activate(token);
                    return activate;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11 has no arguments and decodes the reply int the same way as activate.
             */
            public boolean isActivated() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean isActivated = Stub.getDefaultImpl().isActivated();
                    return isActivated;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes ssid, then password, then enable as an int under code 12; the string reply is
             * returned as is.
             */
            public String enableWifiTethering(String ssid, String password, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(ssid);
                    data.writeString(password);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().enableWifiTethering(ssid, password, enable);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13 sends the flag as 1 or 0 and decodes the reply int with a nonzero test.
             */
            public boolean enableMobileData(boolean enable) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean enableMobileData = Stub.getDefaultImpl().enableMobileData(enable);
                    return enableMobileData;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14, token only, and the string reply is returned unchanged.
             */
            public String getDeviceSettings() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceSettings();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15 returns the boolean the service wrote, or the default's answer when the code
             * went unhandled.
             */
            public boolean reboot() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean reboot = Stub.getDefaultImpl().reboot();
                    return reboot;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16 uses the same request layout as setAppOpMode but reads a string reply after
             * the exception header.
             */
            public String setAppOpMode2(String packageName, int mode, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(mode);
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setAppOpMode2(packageName, mode, enabled);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17 writes requestId as the single argument.
             */
            public String getSetAppOpModeStatus(String requestId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(requestId);
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSetAppOpModeStatus(requestId);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18, void with no arguments, so only the exception header is read.
             */
            public void unlockDevice() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unlockDevice();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19 returns the int reply unchanged, with no check of its value here.
             */
            public int addNewApnConfig(String apnConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(apnConfig);
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addNewApnConfig(apnConfig);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20 writes apnId before apnConfig.
             */
            public int updateUpdateApnConfig(String apnId, String apnConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(apnId);
                    data.writeString(apnConfig);
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateUpdateApnConfig(apnId, apnConfig);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21 sends apnId alone and returns the int reply.
             */
            public int removeApnConfig(String apnId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(apnId);
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().removeApnConfig(apnId);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 22 sends apnId alone and returns the int reply.
             */
            public int setDefaultApn(String apnId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(apnId);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setDefaultApn(apnId);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23 sends the allow flag as 1 or 0.
             */
            public boolean allowPowerOff(boolean allow) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(allow ? 1 : 0);
                    if (this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean allowPowerOff = Stub.getDefaultImpl().allowPowerOff(allow);
                    return allowPowerOff;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24 writes the package name before state.
             */
            public boolean changeAppState(String packageName, String state) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(state);
                    if (this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean changeAppState = Stub.getDefaultImpl().changeAppState(packageName, state);
                    return changeAppState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25 sends the orientation string alone.
             */
            public boolean setDeviceOrientation(String orientation) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(orientation);
                    if (this.mRemote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean deviceOrientation = Stub.getDefaultImpl().setDeviceOrientation(orientation);
                    return deviceOrientation;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26 sends the config string alone.
             */
            public boolean updateAppConfigurations(String config) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(config);
                    if (this.mRemote.transact(26, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean updateAppConfigurations = Stub.getDefaultImpl().updateAppConfigurations(config);
                    return updateAppConfigurations;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27 writes key, then value.
             */
            public boolean setSystemSetting(String key, String value) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    if (this.mRemote.transact(27, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean systemSetting = Stub.getDefaultImpl().setSystemSetting(key, value);
                    return systemSetting;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 28, with the same key-then-value layout as setSystemSetting.
             */
            public boolean setGlobalSetting(String key, String value) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    if (this.mRemote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean globalSetting = Stub.getDefaultImpl().setGlobalSetting(key, value);
                    return globalSetting;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 29 sends the config string alone.
             */
            public boolean configNoNetworkFallback(String config) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(config);
                    if (this.mRemote.transact(29, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean configNoNetworkFallback = Stub.getDefaultImpl().configNoNetworkFallback(config);
                    return configNoNetworkFallback;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 30, token only, and the string reply may be null.
             */
            public String getEsperRemovableStorageCachePath() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(30, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEsperRemovableStorageCachePath();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 31 writes the int without a range check.
             */
            public boolean setBrightness(int brightness) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(brightness);
                    if (this.mRemote.transact(31, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean brightnessSet = Stub.getDefaultImpl().setBrightness(brightness);
                    return brightnessSet;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32 writes sensorType then valueType; createFloatArray returns null when the
             * service wrote a null array.
             */
            public float[] getDeviceTemperatures(int sensorType, int valueType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(sensorType);
                    data.writeInt(valueType);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getDeviceTemperatures, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceTemperatures(sensorType, valueType);
                    }
                    reply.readException();
                    return reply.createFloatArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 33 writes package name, type, payload and the gzip flag in the order Stub reads
             * them; only the exception header comes back.
             */
            public void pushTelemetryData(String packageName, int type, String payload, boolean isGzip) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(type);
                    data.writeString(payload);
                    data.writeInt(isGzip ? 1 : 0);
                    if (!this.mRemote.transact(Stub.TRANSACTION_pushTelemetryData, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pushTelemetryData(packageName, type, payload, isGzip);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34, token only, with a boolean reply.
             */
            public boolean isWhiteListedApplicationQuantum() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isWhiteListedApplicationQuantum, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean isWhiteListedApplicationQuantum = Stub.getDefaultImpl().isWhiteListedApplicationQuantum();
                    return isWhiteListedApplicationQuantum;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 35, token only, with a boolean reply decoded by a nonzero test.
             */
            public boolean powerOff() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_powerOff, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean powerOff = Stub.getDefaultImpl().powerOff();
                    return powerOff;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 36, token only, and the string reply is returned as read.
             */
            public String getWiFiMacAddress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getWiFiMacAddress, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getWiFiMacAddress();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 37, token only, with a string reply.
             */
            public String getUUID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getUUID, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUUID();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 38 writes the package name, then vendorId, then productId as plain ints.
             */
            public boolean whitelistUsbDeviceForPackage(String packageName, int vendorId, int productId) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(vendorId);
                    data.writeInt(productId);
                    if (this.mRemote.transact(Stub.TRANSACTION_whitelistUsbDeviceForPackage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean whitelistUsbDeviceForPackage = Stub.getDefaultImpl().whitelistUsbDeviceForPackage(packageName, vendorId, productId);
                    return whitelistUsbDeviceForPackage;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 39 sends the package name alone.
             */
            public boolean clearUsbDeviceWhitelistForPackage(String packageName) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    if (this.mRemote.transact(Stub.TRANSACTION_clearUsbDeviceWhitelistForPackage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean clearUsbDeviceWhitelistForPackage = Stub.getDefaultImpl().clearUsbDeviceWhitelistForPackage(packageName);
                    return clearUsbDeviceWhitelistForPackage;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 40 writes featureName, then state as 1 or 0.
             */
            public boolean changeSettingsState(String featureName, boolean state) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(featureName);
                    data.writeInt(state ? 1 : 0);
                    if (this.mRemote.transact(40, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    boolean changeSettingsState = Stub.getDefaultImpl().changeSettingsState(featureName, state);
                    return changeSettingsState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface records this object under DESCRIPTOR, so asInterface in the same process
         * returns it and skips parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Accepts only the first non-null implementation. It returns false and changes nothing
         * when a default is already set or impl is null. For example, setDefaultImpl(new
         * Default()) returns true, and any later call returns false.
         */
        public static boolean setDefaultImpl(SDKService impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns the registered default or null. Proxy methods call it on each unhandled
         * transaction, so a default registered later still applies to proxies that already exist.
         */
        public static SDKService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing implementation: each method returns null, false or 0, each void method returns at
     * once, and asBinder returns null. As a registered default, it makes unhandled transactions
     * yield these empty values. As a member of an interface, it is implicitly public and static.
     */
    class Default implements SDKService {
        @Override
        public IBinder asBinder() {
            // Having no binder, this object cannot be handed to another process.
            return null;
        }

        @Override
        public String getEsperDeviceId() throws RemoteException {
            // Returns null rather than an empty string, so callers relying on this default must
            // handle null.
            return null;
        }

        @Override
        public void startDockService() throws RemoteException {
        }

        @Override
        public void showDock() throws RemoteException {
        }

        @Override
        public void stopDockService() throws RemoteException {
        }

        /**
         * Leaves results untouched, so the caller's list keeps whatever it held before the call.
         */
        @Override
        public void clearAppData(List<String> packageNames, List<String> results) throws RemoteException {
        }

        @Override
        public void setAppOpMode(String packageName, int mode, boolean enabled) throws RemoteException {
        }

        @Override
        public String getSerialNo() throws RemoteException {
            return null;
        }

        @Override
        public String getImei1() throws RemoteException {
            return null;
        }

        @Override
        public String getImei2() throws RemoteException {
            return null;
        }

        @Override
        public boolean activate(String token) throws RemoteException {
            return false;
        }

        @Override
        public boolean isActivated() throws RemoteException {
            return false;
        }

        @Override
        public String enableWifiTethering(String ssid, String password, boolean enable) throws RemoteException {
            return null;
        }

        @Override
        public boolean enableMobileData(boolean enable) throws RemoteException {
            return false;
        }

        @Override
        public String getDeviceSettings() throws RemoteException {
            return null;
        }

        @Override
        public boolean reboot() throws RemoteException {
            return false;
        }

        @Override
        public String setAppOpMode2(String packageName, int mode, boolean enabled) throws RemoteException {
            return null;
        }

        @Override
        public String getSetAppOpModeStatus(String requestId) throws RemoteException {
            return null;
        }

        @Override
        public void unlockDevice() throws RemoteException {
        }

        @Override
        public int addNewApnConfig(String apnConfig) throws RemoteException {
            // Returns 0 for the APN methods, the same type of int a remote reply carries.
            return 0;
        }

        @Override
        public int updateUpdateApnConfig(String apnId, String apnConfig) throws RemoteException {
            return 0;
        }

        @Override
        public int removeApnConfig(String apnId) throws RemoteException {
            return 0;
        }

        @Override
        public int setDefaultApn(String apnId) throws RemoteException {
            return 0;
        }

        @Override
        public boolean allowPowerOff(boolean allow) throws RemoteException {
            return false;
        }

        @Override
        public boolean changeAppState(String packageName, String state) throws RemoteException {
            return false;
        }

        @Override
        public boolean setDeviceOrientation(String orientation) throws RemoteException {
            return false;
        }

        @Override
        public boolean updateAppConfigurations(String config) throws RemoteException {
            return false;
        }

        @Override
        public boolean setSystemSetting(String key, String value) throws RemoteException {
            return false;
        }

        @Override
        public boolean setGlobalSetting(String key, String value) throws RemoteException {
            return false;
        }

        @Override
        public boolean configNoNetworkFallback(String config) throws RemoteException {
            return false;
        }

        @Override
        public String getEsperRemovableStorageCachePath() throws RemoteException {
            return null;
        }

        @Override
        public boolean setBrightness(int brightness) throws RemoteException {
            return false;
        }

        @Override
        public float[] getDeviceTemperatures(int sensorType, int valueType) throws RemoteException {
            // Returns null, the same value a remote reply produces for a null array.
            return null;
        }

        @Override
        public void pushTelemetryData(String packageName, int type, String data, boolean isGzip) throws RemoteException {
        }

        @Override
        public boolean isWhiteListedApplicationQuantum() throws RemoteException {
            return false;
        }

        @Override
        public boolean powerOff() throws RemoteException {
            return false;
        }

        @Override
        public String getWiFiMacAddress() throws RemoteException {
            return null;
        }

        @Override
        public String getUUID() throws RemoteException {
            return null;
        }

        @Override
        public boolean whitelistUsbDeviceForPackage(String packageName, int vendorId, int productId) throws RemoteException {
            return false;
        }

        @Override
        public boolean clearUsbDeviceWhitelistForPackage(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public boolean changeSettingsState(String featureName, boolean state) throws RemoteException {
            // Returns false, which callers cannot tell apart from a service that answered false.
            return false;
        }
    }
}
