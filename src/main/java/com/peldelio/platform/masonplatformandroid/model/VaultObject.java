/*
 * Gson model for one stored vault object: its id, its payload kept as an untyped JsonObject, and
 * its created and updated times as strings exactly as sent.
 */
package com.peldelio.platform.masonplatformandroid.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper around a Vault object
 */
@SuppressWarnings("unused")
public class VaultObject {

    @SerializedName("objectId")
    private String objectId;

    /**
     * Kept as a JsonObject so callers can read a payload of any shape without a dedicated class.
     */
    @SerializedName("data")
    private JsonObject data;

    /**
     * Raw strings; no date parsing happens here.
     */
    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public JsonObject getData() {
        return data;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String toString() {
        return "VaultObject{" +
                "objectId='" + objectId + '\'' +
                ", data=" + data.toString() +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
