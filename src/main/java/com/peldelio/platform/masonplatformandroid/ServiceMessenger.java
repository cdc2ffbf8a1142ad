/*
 * Binds to a messenger service in another package and exchanges Android Message objects with it,
 * to fetch device details and to have OkHttp requests signed. Each outgoing call adds its listener
 * to a shared list, stores that list index in arg1, and points replyTo at a local handler. The
 * reply reaches IncomingHandler, which finds the listener by the same arg1 and turns the reply
 * Bundle into a DeviceInfo or a rebuilt Request. connect must have run and the connection callback
 * must have fired before any request, since sending needs the bound Messenger.
 */
package com.peldelio.platform.masonplatformandroid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.peldelio.platform.masonplatformandroid.model.DeviceInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Wrapper around the Core MessengerService
 */
class ServiceMessenger {

    /**
     * Message codes shared with the remote service; the reply carries the same what value, which
     * picks how IncomingHandler decodes it.
     */
    private static final int MSG_DEVICE_INFO = 1;
    private static final int MSG_SIGN_REQUEST = 2;

    private static final String TAG = "ServiceMessenger";
    /**
     * Package and class of the bound service, combined into an explicit intent in connect.
     */
    private static final String PACKAGE = "com.peldelio.platform.core";
    private static final String CLASS = "com.peldelio.platform.core.services.MessengerService";

    private ServiceConnection mConnection;
    private Messenger mService;
    /**
     * Listeners by position; a request's index here travels as arg1 and is read back from the
     * reply. This class only appends to the list, so an index stays valid until the reply arrives.
     * Entries are held weakly, so a listener the caller no longer references gets no callback.
     */
    private List<WeakReference<OnMessageListener<Object>>> mListeners = new ArrayList<>();
    /**
     * Local endpoint handed to the service as replyTo. IncomingHandler uses the no-arg Handler
     * constructor, so replies run on the looper of the thread that constructed this object.
     */
    private final Messenger mIncomingMessageHandler = new Messenger(new IncomingHandler(this));

    ServiceMessenger(final OnConnectListener listener) {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // isConnected and sendMessage both test mService for null, so it is set before the
                // listener is told.
                mService = new Messenger(service);
                listener.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Once this is cleared, sends fail with RemoteException until the service connects
                // again.
                mService = null;
                listener.onDisconnected();
            }
        };
    }

    void connect(Context context) {
        Intent explicitIntent = new Intent();
        ComponentName cn = new ComponentName(PACKAGE, CLASS);
        explicitIntent.setComponent(cn);
        // BIND_AUTO_CREATE starts the service if it is not running; the Messenger arrives later
        // through mConnection, not from this call.
        context.bindService(explicitIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    void disconnect(Context context) {
        if (mConnection != null) {
            context.unbindService(mConnection);
        }
    }

    boolean isConnected() {
        return mService != null;
    }

    void getDeviceInfo(OnMessageListener<DeviceInfo> listener) {
        Message msg = Message.obtain(null, MSG_DEVICE_INFO);
        try {
            // Any RemoteException, including the not-connected case from sendMessage, goes to the
            // listener's onError instead of being thrown.
            sendMessage(listener, msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get customer: " , e);
            listener.onError(e);
        }
    }

    void signRequest(Request request, OnMessageListener<Request> listener) {
        // The request is flattened into a Bundle and carried as the message obj.
        Message msg = Message.obtain(null, MSG_SIGN_REQUEST, getBundleFromRequest(request));
        try {
            sendMessage(listener, msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Unable to sign request: ", e);
            listener.onError(e);
        }
    }

    private void sendMessage(final OnMessageListener listener, Message msg) throws RemoteException {
        // Read once into a local, so the null check and the send use the same Messenger even if a
        // disconnect clears the field in between.
        Messenger service = mService;
        if (service == null) {
            throw new RemoteException("Service not connected");
        }
        WeakReference<OnMessageListener<Object>> ref = new WeakReference(listener);
        mListeners.add(ref);
        // Example: after two earlier requests the list holds two entries, so this one gets index
        // 2. WeakReference does not override equals, so indexOf finds this exact new entry.
        msg.arg1 = mListeners.indexOf(ref);
        msg.replyTo = mIncomingMessageHandler;
        service.send(msg);
    }

    private Request getRequestFromBundle(Bundle data) {
        // Reverse of getBundleFromRequest; any missing key is skipped, and the builder keeps its
        // default for that part.
        String method = data.getString("method");
        String body = data.getString("body");
        String url = data.getString("url");
        ArrayList<String> headerList = data.getStringArrayList("headers");

        Request.Builder builder = new Request.Builder();
        if (method != null) {
            RequestBody rbody = null;
            if (body != null) {
                // A null media type gives the body no Content-Type of its own.
                rbody = RequestBody.create(null, body);
            }
            builder.method(method, rbody);
        }
        if (url != null) {
            builder.url(url);
        }
        if (headerList != null) {
            // The list alternates names and values, the form Headers.of takes: ["Accept", "x"]
            // becomes one header, Accept: x.
            String[] headers = headerList.toArray(new String[0]);
            Headers h = Headers.of(headers);
            builder.headers(h);
        }
        return builder.build();
    }

    private Bundle getBundleFromRequest(Request request) {
        Bundle bundle = new Bundle();
        bundle.putString("method", request.method());

        if (request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                // The body is read as UTF-8 and trimmed, so leading and trailing whitespace is
                // dropped. On IOException the body key is left out, and the rest of the bundle is
                // still built.
                String body = buffer.readUtf8().trim();
                bundle.putString("body", body);
            } catch (IOException e) {
                Log.e(TAG, "Unable to copy body to string: ", e);
            }
        }

        bundle.putString("url", request.url().toString());

        Headers headers = request.headers();
        ArrayList<String> headerStrings = new ArrayList<>();
        // Headers are flattened to name, value pairs in order, and a repeated name stays as
        // separate pairs.
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            headerStrings.add(name);
            headerStrings.add(value);
        }
        bundle.putStringArrayList("headers", headerStrings);

        return bundle;
    }

    interface OnMessageListener<T> {
        void onMessage(T message);

        void onError(Throwable t);
    }

    /**
     * Static, with a weak reference back, so the handler does not keep the ServiceMessenger alive.
     */
    private static class IncomingHandler extends Handler {

        private final WeakReference<ServiceMessenger> mServiceMessenger;

        IncomingHandler(ServiceMessenger serviceMessenger) {
            mServiceMessenger = new WeakReference<>(serviceMessenger);
        }

        @Override
        public void handleMessage(Message msg) {
            ServiceMessenger serviceMessenger = mServiceMessenger.get();
            // arg1 in the reply is taken as the listener index that sendMessage assigned.
            WeakReference<OnMessageListener<Object>> ref = serviceMessenger.mListeners.get(msg.arg1);
            OnMessageListener<Object> listener = ref.get();
            if (listener == null) {
                Log.e(TAG, "OnMessageListener not found");
                return;
            }

            switch (msg.what) {
                case MSG_DEVICE_INFO:
                    Bundle data = (Bundle) msg.obj;
                    // Reads the keys customer, deviceId, imei and serial; a missing key leaves
                    // that field null.
                    String customer = data.getString("customer");
                    String deviceId = data.getString("deviceId");
                    String imei = data.getString("imei");
                    String serial = data.getString("serial");
                    listener.onMessage(new DeviceInfo(customer, deviceId, imei, serial));
                    break;
                case MSG_SIGN_REQUEST:
                    Bundle signedReq = (Bundle) msg.obj;
                    listener.onMessage(serviceMessenger.getRequestFromBundle(signedReq));
                    break;
                default:
                    // Unknown codes go to the base Handler, and the listener gets no callback.
                    super.handleMessage(msg);
            }
        }
    }
}
