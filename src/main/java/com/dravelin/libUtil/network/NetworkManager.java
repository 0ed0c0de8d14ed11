package com.dravelin.libUtil.network;

public interface NetworkManager {

    /**
     * Is the device is connected to the internet?
     */
    public abstract boolean isConnected();
}
