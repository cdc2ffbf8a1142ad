/*
 * Declares the public surface of the platform client: connection state and teardown, device
 * lookups from the tracker, and access to vault collections and objects. Every data call is
 * asynchronous and returns nothing; its outcome arrives through the Callback passed first.
 */
package com.peldelio.platform.masonplatformandroid;

import android.content.Context;

import com.peldelio.platform.masonplatformandroid.model.Device;
import com.peldelio.platform.masonplatformandroid.model.DeviceInfo;
import com.peldelio.platform.masonplatformandroid.model.VaultCollection;
import com.peldelio.platform.masonplatformandroid.model.VaultCollections;
import com.peldelio.platform.masonplatformandroid.model.VaultObject;
import com.google.gson.JsonObject;

public interface Platform {
    boolean isConnected();

    void destroy(Context context);

    void getDeviceInfo(Callback<DeviceInfo> callback);

    void getDevice(Callback<Device> callback);

    /**
     * name and tags are sent as the device's new metadata, and the updated Device comes back
     * through the callback.
     */
    void updateDeviceMetadata(Callback<Device> callback, String name, String[] tags);

    void getCollections(Callback<VaultCollections> callback);

    void getCollection(Callback<VaultCollection> callback, String collectionName);

    void getObject(Callback<VaultObject> callback, String collectionName, String id);

    void createObject(Callback<VaultObject> callback, String collectionName, JsonObject object);

    void createObject(Callback<VaultObject> callback, String collectionName, String id, JsonObject object);

    void updateObject(Callback<VaultObject> callback, String collectionName, String objectId, JsonObject object);

    /**
     * The Boolean reports whether the delete succeeded at the HTTP level; in MasonPlatform a
     * refused delete yields false rather than an error.
     */
    void deleteObject(Callback<Boolean> callback, String collectionName, String id);

}
