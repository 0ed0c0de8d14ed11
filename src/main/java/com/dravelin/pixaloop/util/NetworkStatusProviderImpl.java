/*
 * Reports connectivity from the system ConnectivityManager's active network, with the context
 * supplied through Dagger injection.
 */
package com.dravelin.pixaloop.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

public class NetworkStatusProviderImpl implements NetworkStatusProvider {
  private final Context context;

  @Inject
  public NetworkStatusProviderImpl(Context context) {
    this.context = context;
  }

  @Override
  public NetworkStatus getNetworkStatus() {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing manager or no active network both count as NOT_CONNECTED, so the method never
    // returns null.
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected() ? NetworkStatus.CONNECTED : NetworkStatus.NOT_CONNECTED;
  }
}
