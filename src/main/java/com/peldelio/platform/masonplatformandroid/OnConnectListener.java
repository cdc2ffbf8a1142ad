package com.peldelio.platform.masonplatformandroid;

/**
 * Connect status listener for platform services
 */
public interface OnConnectListener {

    /**
     * Notify about Services connected
     */
    void onConnected();

    /**
     * Notify about Services disconnected
     */
    void onDisconnected();
}
