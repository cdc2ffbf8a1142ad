/*
 * Carries a device's identifiers as a Gson-mapped value object, with JSON keys that match the
 * field names. Its three constructors set progressively more fields, and getters only read them
 * back.
 */
package io.esper.devicesdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EsperDeviceInfo {
    /**
     * The only final field, so every constructor must set it.
     */
    @SerializedName("deviceId")
    @Expose
    private final String deviceId;
    @SerializedName("serialNo")
    @Expose
    private String serialNo;
    @SerializedName("imei1")
    @Expose
    private String imei1;
    @SerializedName("imei2")
    @Expose
    private String imei2;
    @SerializedName("wifiMacAddress")
    @Expose
    private String wifiMacAddress;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * Leaves wifiMacAddress and uuid null, so their getters return null for objects built here.
     */
    public EsperDeviceInfo(String deviceId, String serialNo, String imei1, String imei2) {
        this.deviceId = deviceId;
        this.serialNo = serialNo;
        this.imei1 = imei1;
        this.imei2 = imei2;
    }

    /**
     * Leaves uuid null; use the six-argument constructor when a uuid is known.
     */
    public EsperDeviceInfo(String deviceId, String serialNo, String imei1, String imei2, String wifiMacAddress) {
        this.deviceId = deviceId;
        this.serialNo = serialNo;
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.wifiMacAddress = wifiMacAddress;

    }

    public EsperDeviceInfo(String deviceId, String serialNo, String imei1, String imei2, String wifiMacAddress, String uuid) {
        this.deviceId = deviceId;
        this.serialNo = serialNo;
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.wifiMacAddress = wifiMacAddress;
        this.uuid = uuid;

    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getImei1() {
        return imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public String getWifiMacAddress() {
        return wifiMacAddress;
    }

    /**
     * Returns null unless the six-argument constructor supplied a uuid.
     */
    public String getUUID() {
        return uuid;
    }

}
