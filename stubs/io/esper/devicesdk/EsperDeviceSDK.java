// Stands in for the entry class of the device-management SDK (not in the first commit). The real
// one talks to the management agent on the device (com.ralrilin.sdk.SDKService); no device here has
// that agent, so every call answers as on such a device: EsperSDKNotFoundException to onFailure.
package io.esper.devicesdk;

import android.content.Context;

import io.esper.devicesdk.exceptions.EsperSDKNotFoundException;
import io.esper.devicesdk.models.EsperDeviceInfo;

public class EsperDeviceSDK {
    public interface Callback<T> {
        void onResponse(T response);

        void onFailure(Throwable error);
    }

    private EsperDeviceSDK() {
    }

    public static EsperDeviceSDK getInstance(Context context) {
        return new EsperDeviceSDK();
    }

    public void isActivated(Callback<Boolean> callback) {
        callback.onFailure(new EsperSDKNotFoundException());
    }

    public void activateSDK(String token, Callback<Void> callback) {
        callback.onFailure(new EsperSDKNotFoundException());
    }

    public void getEsperDeviceInfo(Callback<EsperDeviceInfo> callback) {
        callback.onFailure(new EsperSDKNotFoundException());
    }

    /**
     * Nothing is bound, so there is nothing to release.
     */
    public void dispose() {
    }
}
