/*
 * Builds Retrofit services for the tracker and vault APIs from one ApiConfig base URL, using Gson
 * for bodies. Both services share the single OkHttpClient created in the constructor, but each
 * getter builds a new Retrofit instance and service on every call.
 */
package com.peldelio.platform.masonplatformandroid;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ApiFactory {

    private static final String TAG = ApiFactory.class.getSimpleName();

    private final ApiConfig mApiConfig;
    private final OkHttpClient mOkHttpClient;

    ApiFactory(ApiConfig apiConfig) {
        mApiConfig = apiConfig;
        mOkHttpClient = new OkHttpClient();
    }

    TrackerService getTrackerService() {
        // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL, so a bad value
        // fails at the first getter call rather than at construction.
        return new Retrofit.Builder().baseUrl(mApiConfig.getBaseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TrackerService.class);
    }

    VaultService getVaultService() {
        return new Retrofit.Builder().baseUrl(mApiConfig.getBaseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VaultService.class);
    }

}
