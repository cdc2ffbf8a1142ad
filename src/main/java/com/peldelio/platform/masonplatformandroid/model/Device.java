/*
 * Gson model for a tracker device as returned by TrackerService, with read-only getters and a
 * toString for logging.
 */
package com.peldelio.platform.masonplatformandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

@SuppressWarnings("unused")
public class Device {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("name")
    private String name;

    @SerializedName("imei")
    private String imei;

    /**
     * The JSON key deviceGroup maps to the field named group.
     */
    @SerializedName("deviceGroup")
    private String group;

    /**
     * Null when the JSON has no tags; toString prints it through Arrays.toString, which prints
     * null for a null array.
     */
    @SerializedName("tags")
    private String[] tags;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImei() {
        return imei;
    }

    public String getGroup() {
        return group;
    }

    public String[] getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "Device{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", imei='" + imei + '\'' +
                ", group='" + group + '\'' +
                ", tags=" + Arrays.toString(tags) +
                '}';
    }
}
