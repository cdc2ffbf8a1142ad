/*
 * Holds the device details that ServiceMessenger decodes from a device info reply Bundle. It is
 * built in code rather than by Gson, so it carries no serialization annotations, and no setters
 * change it after construction.
 */
package com.peldelio.platform.masonplatformandroid.model;

@SuppressWarnings("unused")
public class DeviceInfo {

    private String customer;
    private String deviceId;
    private String imei;
    private String serial;

    /**
     * Any argument may be null when the reply Bundle lacked that key.
     */
    public DeviceInfo(String customer, String deviceId, String imei, String serial) {
        this.customer = customer;
        this.deviceId = deviceId;
        this.imei = imei;
        this.serial = serial;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getSerial() {
        return serial;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "customer='" + customer + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", imei='" + imei + '\'' +
                ", serial='" + serial + '\'' +
                '}';
    }
}
