/*
 * Retrofit declarations for the vault object store, where objects are addressed by customer,
 * collection and object id. The calls list a customer's collections, list a collection's object
 * ids, and read, create, replace or delete one object. Object bodies go out and come back as Gson
 * JsonObject.
 */
package com.peldelio.platform.masonplatformandroid;

import com.peldelio.platform.masonplatformandroid.model.VaultCollection;
import com.peldelio.platform.masonplatformandroid.model.VaultCollections;
import com.peldelio.platform.masonplatformandroid.model.VaultObject;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface VaultService {
    /**
     * With Void as the result type the response body is discarded, and only the status matters.
     */
    @DELETE("/api/vault/objects/{customer}/{collection}/{objectId}")
    Call<Void> deleteObject(@Path("customer") String customer, @Path("collection") String collection, @Path("objectId") String objectId);

    @GET("/api/vault/objects/{customer}/{collection}")
    Call<VaultCollection> getCollection(@Path("customer") String customer, @Path("collection") String collection);

    @GET("/api/vault/objects/{customer}")
    Call<VaultCollections> getCollections(@Path("customer") String customer);

    @GET("/api/vault/objects/{customer}/{collection}/{objectId}")
    Call<VaultObject> getObject(@Path("customer") String customer, @Path("collection") String collection, @Path("objectId") String objectId);

    /**
     * Without an object id the path names only the collection; the other postObject overload
     * targets a given id.
     */
    @POST("/api/vault/objects/{customer}/{collection}")
    Call<VaultObject> postObject(@Path("customer") String customer, @Path("collection") String collection, @Body JsonObject data);

    @POST("/api/vault/objects/{customer}/{collection}/{objectId}")
    Call<VaultObject> postObject(@Path("customer") String customer, @Path("collection") String collection, @Path("objectId") String objectId, @Body JsonObject data);

    /**
     * Same path as the id-bearing postObject; only the HTTP method differs.
     */
    @PUT("/api/vault/objects/{customer}/{collection}/{objectId}")
    Call<VaultObject> putObject(@Path("customer") String customer, @Path("collection") String collection, @Path("objectId") String objectId, @Body JsonObject data);
}
