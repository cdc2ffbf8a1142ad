/*
 * Gson model for one vault collection as returned by VaultService.getCollection: the ids of its
 * objects and a count.
 */
package com.peldelio.platform.masonplatformandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Wrapper around a Vault Collection
 */
@SuppressWarnings("unused")
public class VaultCollection {

    @SerializedName("objectIds")
    private String[] objectIds;

    /**
     * Taken from the JSON as sent and not compared with the length of objectIds; 0 when the key is
     * absent.
     */
    @SerializedName("count")
    private int count;

    public String[] getObjectIds() {
        return objectIds;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "VaultCollection{" +
                "objectIds=" + Arrays.toString(objectIds) +
                ", count=" + count +
                '}';
    }
}
