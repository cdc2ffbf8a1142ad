/*
 * Implements Platform by chaining asynchronous steps for each tracker and vault call.
 * ServiceMessenger supplies the customer and device ids, a Retrofit service turns them into an
 * unsent request, ServiceMessenger signs it, and mClient sends it. Retrofit only describes
 * requests here: responses are read as text and parsed with Gson in this class. Bodies are read on
 * OkHttp's worker thread, then results and HTTP errors are posted to the main looper through
 * mMainHandler. Failures reported by ServiceMessenger are forwarded to the caller's Callback
 * directly. All fields are assigned once, in the constructor.
 */
package com.peldelio.platform.masonplatformandroid;

import android.content.Context;
import android.os.Handler;

import com.peldelio.platform.masonplatformandroid.model.Device;
import com.peldelio.platform.masonplatformandroid.model.DeviceInfo;
import com.peldelio.platform.masonplatformandroid.model.DeviceMetadata;
import com.peldelio.platform.masonplatformandroid.model.VaultCollection;
import com.peldelio.platform.masonplatformandroid.model.VaultCollections;
import com.peldelio.platform.masonplatformandroid.model.VaultObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public final class MasonPlatform implements Platform {

    private static final String TAG = MasonPlatform.class.getSimpleName();

    /**
     * Link to the platform service. It reports connection state, supplies the DeviceInfo every
     * call starts from, and signs each outgoing request.
     */
    private ServiceMessenger mMessenger;
    /**
     * Posts to the main looper, so anything delivered through it runs on the main thread, whatever
     * thread produced it.
     */
    private Handler mMainHandler;
    /**
     * Sends the signed requests. It is a separate client from the one ApiFactory hands to
     * Retrofit, because the Retrofit calls here are never executed.
     */
    private OkHttpClient mClient;
    /**
     * Like mVaultService, used only to turn arguments into an unsigned Request through
     * call.request().
     */
    private TrackerService mTrackerService;
    private VaultService mVaultService;

    /**
     * MasonPlatform constructor
     *
     * @param context  original context
     * @param listener connect listener
     */
    public MasonPlatform(Context context, OnConnectListener listener) {
        // Using getMainLooper on the given context means this works even when the constructor runs
        // on a background thread.
        mMainHandler = new Handler(context.getMainLooper());
        mMessenger = new ServiceMessenger(listener);
        // The connection is started at once; the OnConnectListener is passed to the messenger
        // rather than kept here.
        mMessenger.connect(context);
        // The base URL is fixed; Builder.build only checks that it is not null.
        ApiConfig apiConfig = new ApiConfig.Builder()
                .baseUrl("https://api.service.example")
                .build();
        ApiFactory factory = new ApiFactory(apiConfig);
        // Both services come from one factory, so they share the same base URL and Gson converter.
        mTrackerService = factory.getTrackerService();
        mVaultService = factory.getVaultService();
        mClient = new OkHttpClient();
    }

    // Platform Service API's

    /**
     * Provide information on service connection status
     *
     * @return connection status
     */
    @Override
    public boolean isConnected() {
        // Reflects the service connection only; it says nothing about whether the API host can be
        // reached.
        return mMessenger != null && mMessenger.isConnected();
    }

    /**
     * Disconnect service
     *
     * @param context original context used for call
     */
    @Override
    public void destroy(Context context) {
        // Only the messenger is disconnected; mClient and the services are left as they are.
        if (mMessenger != null) {
            mMessenger.disconnect(context);
        }
    }

    // Tracker API's

    /**
     * Get device info from the platform service
     *
     * @param callback result callback
     */
    @Override
    public void getDeviceInfo(final Callback<DeviceInfo> callback) {
        // No network request is made: the messenger's DeviceInfo or error is relayed as delivered,
        // without a post to mMainHandler.
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                callback.onResult(deviceInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Get device metadata from the tracker
     *
     * @param callback result callback
     */
    @Override
    public void getDevice(final Callback<Device> callback) {
        // Four asynchronous hops follow: device info, request building, signing, then the HTTP
        // call. A failure at any hop ends in callback.onError and stops the chain.
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                String deviceId = deviceInfo.getDeviceId();
                // The call is never executed; only its Request is taken, and the signed copy
                // returned by signRequest is what gets sent.
                Call<Device> call = mTrackerService.getDeviceMetadata(customerId, deviceId);
                mMessenger.signRequest(call.request(), new ServiceMessenger.OnMessageListener<Request>() {
                    @Override
                    public void onMessage(Request request) {
                        // enqueue returns immediately and calls back on an OkHttp worker thread,
                        // which is why each outcome below is posted to mMainHandler.
                        mClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, final IOException e) {
                                // An IOException here means no response arrived at all, such as a
                                // refused connection or a timeout.
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(e);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) {
                                // The body is read on this worker thread because reading it does
                                // I/O. A null return means readBody has already posted the error,
                                // so returning is enough.
                                final String body = readBody(response, callback);
                                if (body == null) return;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Like the vault calls, a non-2xx status becomes an error
                                        // instead of being parsed as a Device.
                                        if (!response.isSuccessful()) {
                                            callback.onError(new Throwable(response.toString()));
                                            return;
                                        }
                                        try {
                                            // A new Gson is created for each response. Malformed
                                            // JSON raises JsonSyntaxException and goes to onError,
                                            // while an empty body parses to null and is passed on
                                            // as the result.
                                            Device device = new Gson().fromJson(
                                                    body,
                                                    Device.class
                                            );
                                            callback.onResult(device);
                                        } catch (NullPointerException | JsonSyntaxException e) {
                                            callback.onError(e);
                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Signing failures come straight from the messenger and reach the caller
                        // on the messenger's thread, not through mMainHandler.
                        callback.onError(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // Device info could not be obtained, so no request is built.
                callback.onError(throwable);
            }
        });
    }

    /**
     * Update device metadata on the platform
     *
     * @param callback result callback
     */
    @Override
    public void updateDeviceMetadata(final Callback<Device> callback, final String name,
                                     final String[] tags) {
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                String deviceId = deviceInfo.getDeviceId();
                // The endpoint takes an array of metadata records; this call always sends exactly
                // one, for this device, with the caller's name and tags.
                DeviceMetadata[] data = new DeviceMetadata[]{
                        new DeviceMetadata(deviceId, name, tags)
                };
                // The customer id is passed separately from the records; the device id travels
                // only inside the record.
                Call<Device> call = mTrackerService.postDeviceMetadata(customerId, data);
                mMessenger.signRequest(call.request(), new ServiceMessenger.OnMessageListener<Request>() {
                    @Override
                    public void onMessage(Request request) {
                        mClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, final IOException e) {
                                // Transport failures carry the raw IOException to onError, posted
                                // to the main thread.
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(e);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) {
                                final String body = readBody(response, callback);
                                if (body == null) return;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // A body of null or an empty string makes fromJson
                                            // return null, so devices[0] throws
                                            // NullPointerException, and that case also ends in
                                            // onError.
                                            Device[] devices = new Gson().fromJson(
                                                    body,
                                                    Device[].class
                                            );
                                            // The first device of the returned array is handed
                                            // back; an empty array is reported through onError.
                                            callback.onResult(devices[0]);
                                        } catch (NullPointerException | ArrayIndexOutOfBoundsException | JsonSyntaxException e) {
                                            // This runs inside the posted Runnable, so parse
                                            // errors are already on the main thread and need no
                                            // extra post.
                                            callback.onError(e);
                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    // Vault API's

    /**
     * Vault: Get collections for customer
     *
     * @param callback result callback
     */
    @Override
    public void getCollections(final Callback<VaultCollections> callback) {
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // Collections are addressed by customer only; the device id from DeviceInfo is not
                // used.
                Call<VaultCollections> call = mVaultService.getCollections(customerId);
                mMessenger.signRequest(call.request(), new ServiceMessenger.OnMessageListener<Request>() {
                    @Override
                    public void onMessage(Request request) {
                        // The request runs on OkHttp's dispatcher, so this method has long since
                        // returned by the time any Callback method is called.
                        mClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, final IOException e) {
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(e);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) {
                                // The body is read before the post so the main thread never
                                // performs I/O; the status check happens afterwards, on the main
                                // thread.
                                final String body = readBody(response, callback);
                                if (body == null) return;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For example, a 404 reply is not parsed: onError gets a
                                        // Throwable whose message is response.toString(), which
                                        // includes the protocol, status code, message and URL.
                                        if (response.isSuccessful()) {
                                            try {
                                                VaultCollections collections = new Gson().fromJson(
                                                        body,
                                                        VaultCollections.class
                                                );
                                                callback.onResult(collections);
                                            } catch (NullPointerException | JsonSyntaxException e) {
                                                // NullPointerException is caught alongside
                                                // JsonSyntaxException, so parse errors never escape
                                                // the Runnable and crash the main thread.
                                                callback.onError(e);
                                            }
                                        } else {
                                            callback.onError(new Throwable(response.toString()));
                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // Without DeviceInfo there is no customer id, so the call stops here with the
                // messenger's error.
                callback.onError(throwable);
            }
        });
    }

    /**
     * Vault: Get collection
     *
     * @param callback       result callback
     * @param collectionName collection name
     */
    @Override
    public void getCollection(final Callback<VaultCollection> callback,
                              final String collectionName) {
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // collectionName is passed on as given; it is not checked for null or empty here.
                Call<VaultCollection> call = mVaultService.getCollection(customerId, collectionName);
                mMessenger.signRequest(call.request(), new ServiceMessenger.OnMessageListener<Request>() {
                    @Override
                    public void onMessage(Request request) {
                        // Each call builds a new OkHttp call from mClient, so several calls may
                        // run at once and their callbacks may arrive in any order.
                        mClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, final IOException e) {
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(e);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) {
                                final String body = readBody(response, callback);
                                if (body == null) return;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-2xx status becomes an error instead of being
                                        // parsed as a VaultCollection.
                                        if (!response.isSuccessful()) {
                                            // The error text is the same response.toString()
                                            // description used in getCollections.
                                            callback.onError(new Throwable(response.toString()));
                                            return;
                                        }
                                        try {
                                            // An empty body parses to null here too and is passed
                                            // to onResult as a null collection.
                                            VaultCollection collection = new Gson().fromJson(
                                                    body,
                                                    VaultCollection.class
                                            );
                                            callback.onResult(collection);
                                        } catch (NullPointerException | JsonSyntaxException e) {
                                            callback.onError(e);
                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Vault: Get collection object
     *
     * @param callback       result callback
     * @param collectionName collection name
     * @param id             collection entry id
     */
    @Override
    public void getObject(final Callback<VaultObject> callback,
                          final String collectionName,
                          final String id) {
        // The device-info step is the same as for every other call; only the request and its
        // handling differ from getCollection.
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // From here, signing, sending and parsing are shared with the create and update
                // calls through signAndMakeRequest.
                Call<VaultObject> call = mVaultService.getObject(customerId, collectionName, id);
                signAndMakeRequest(call, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Vault: Create collection object
     *
     * @param callback       result callback
     * @param collectionName collection name
     * @param object         vault object
     */
    @Override
    public void createObject(final Callback<VaultObject> callback,
                             final String collectionName,
                             final JsonObject object) {
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // This overload sends no id; the four-argument version below passes one to
                // postObject along with the JsonObject.
                Call<VaultObject> call = mVaultService.postObject(customerId, collectionName, object);
                signAndMakeRequest(call, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Vault: Create collection object with a given id
     *
     * @param callback       result callback
     * @param collectionName collection name
     * @param id             collection entry id
     * @param object         vault object
     */
    @Override
    public void createObject(final Callback<VaultObject> callback,
                             final String collectionName,
                             final String id,
                             final JsonObject object) {
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // The caller's id is passed to postObject, and the reply is parsed as a
                // VaultObject like any other object call.
                Call<VaultObject> call = mVaultService.postObject(customerId, collectionName, id, object);
                signAndMakeRequest(call, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Vault: Update collection object
     *
     * @param callback       result callback
     * @param collectionName collection name
     * @param objectId       collection entry id
     * @param object         vault object
     */
    @Override
    public void updateObject(final Callback<VaultObject> callback,
                             final String collectionName, final String objectId,
                             final JsonObject object) {
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // objectId and the JsonObject go to putObject, and the reply is handled exactly as
                // in the create calls.
                Call<VaultObject> call = mVaultService.putObject(customerId, collectionName, objectId, object);
                signAndMakeRequest(call, callback);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Vault: Delete collection object
     *
     * @param callback       result callback
     * @param collectionName collection name
     * @param id             collection entry id
     */
    @Override
    public void deleteObject(final Callback<Boolean> callback,
                             final String collectionName,
                             final String id) {
        // Same chain as the other calls, but the outcome is a Boolean built from the status code
        // alone.
        mMessenger.getDeviceInfo(new ServiceMessenger.OnMessageListener<DeviceInfo>() {
            @Override
            public void onMessage(DeviceInfo deviceInfo) {
                String customerId = deviceInfo.getCustomer();
                // No body is expected from Call<Void>, so the response is never read or parsed;
                // only its status is used.
                Call<Void> call = mVaultService.deleteObject(customerId, collectionName, id);
                mMessenger.signRequest(call.request(), new ServiceMessenger.OnMessageListener<Request>() {
                    @Override
                    public void onMessage(Request request) {
                        mClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, final IOException e) {
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(e);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, final Response response) {
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any completed response counts as a result: a 2xx status
                                        // gives true, and any other status, such as 404, gives
                                        // false. onError is left for transport and messenger
                                        // failures.
                                        callback.onResult(response.isSuccessful());
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Reads the response body on the calling (network) thread; when it can't be read the error is
     * posted to the callback and null is returned.
     */
    private String readBody(Response response, Callback<?> callback) {
        try {
            // string() loads the whole body into memory as text; a missing body surfaces as the
            // NullPointerException caught below.
            return response.body().string();
        } catch (NullPointerException | IOException e) {
            // The error is posted rather than delivered directly because this runs on an OkHttp
            // worker thread.
            postError(callback, e);
            return null;
        }
    }

    /**
     * Posts an error to the callback on the main thread.
     */
    private void postError(final Callback<?> callback, final Throwable throwable) {
        // The throwable is captured in the Runnable and delivered later on the main thread, in the
        // order the posts were made.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Shared by getObject, both createObject overloads and updateObject; every outcome reaches
     * callback through one of its branches.
     */
    private void signAndMakeRequest(Call<VaultObject> call, final Callback<VaultObject> callback) {
        mMessenger.signRequest(call.request(), new ServiceMessenger.OnMessageListener<Request>() {
            @Override
            public void onMessage(Request request) {
                mClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, final IOException e) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, final Response response) {
                        final String body;
                        try {
                            // Same as readBody, written out inline: the body is read on the worker
                            // thread, and a failure is posted before returning.
                            body = response.body().string();
                        } catch (NullPointerException | IOException e) {
                            postError(callback, e);
                            return;
                        }
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccessful()) {
                                    try {
                                        VaultObject object = new Gson().fromJson(
                                                body,
                                                VaultObject.class
                                        );
                                        // An empty 2xx body parses to null, which is passed on as
                                        // the result.
                                        callback.onResult(object);
                                    } catch (NullPointerException | JsonSyntaxException e) {
                                        callback.onError(e);
                                    }
                                } else {
                                    // Non-2xx replies report response.message(), the reason phrase
                                    // of the status line such as Not Found, rather than the fuller
                                    // response.toString() text the collection calls use.
                                    callback.onError(new Throwable(response.message()));
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // As elsewhere, signing failures are forwarded without a post to mMainHandler.
                callback.onError(throwable);
            }
        });
    }

}
