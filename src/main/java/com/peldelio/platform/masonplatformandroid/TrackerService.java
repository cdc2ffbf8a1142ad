/*
 * Retrofit declarations for the tracker device endpoints: read one device by customer and device
 * id, or post an array of metadata entries for a customer, each returning a Device.
 */
package com.peldelio.platform.masonplatformandroid;

import com.peldelio.platform.masonplatformandroid.model.Device;
import com.peldelio.platform.masonplatformandroid.model.DeviceMetadata;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface TrackerService {
    @GET("/api/tracker/v2/devices/{customer}/device/{deviceId}")
    Call<Device> getDeviceMetadata(@Path("customer") String customer, @Path("deviceId") String deviceId);

    @POST("/api/tracker/v2/devices/{customer}/metadata")
    Call<Device> postDeviceMetadata(@Path("customer") String customer, @Body DeviceMetadata[] metadata);
}
