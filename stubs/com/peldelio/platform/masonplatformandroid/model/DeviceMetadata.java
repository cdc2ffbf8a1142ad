// Stands in for the DeviceMetadata model of the device platform SDK (not in the first commit): the
// body MasonPlatform.updateDeviceMetadata posts through TrackerService, serialized by Gson.
package com.peldelio.platform.masonplatformandroid.model;

@SuppressWarnings("unused")
public class DeviceMetadata {

    private String deviceId;
    private String name;
    private String[] tags;

    public DeviceMetadata(String deviceId, String name, String[] tags) {
        this.deviceId = deviceId;
        this.name = name;
        this.tags = tags;
    }
}
