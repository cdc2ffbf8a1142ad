/*
 * Gson model for the list of a customer's vault collections from VaultService.getCollections,
 * whose names arrive under the JSON key namespaces.
 */
package com.peldelio.platform.masonplatformandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Wrapper around the Vault namespaces object
 */
@SuppressWarnings("unused")
public class VaultCollections {

    /**
     * Null when the JSON has no namespaces key.
     */
    @SerializedName("namespaces")
    private String[] namespaces;

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public String[] getNamespaces() {
        return namespaces;
    }

    @Override
    public String toString() {
        return "VaultCollections{" +
                "count=" + count +
                ", namespaces=" + Arrays.toString(namespaces) +
                '}';
    }
}
