package com.dravelin.pixaloop.util;

/**
 * Whether the device is online.
 */
public interface NetworkStatusProvider {
  enum NetworkStatus {
    CONNECTED,
    NOT_CONNECTED
  }

  NetworkStatus getNetworkStatus();
}
