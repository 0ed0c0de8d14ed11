/*
 * Reports connectivity from the ConnectivityManager of the application context, and counts a
 * network that is still connecting as connected.
 */
package com.dravelin.libUtil.network

import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DefaultNetworkManager @Inject constructor(@ApplicationContext context: Context) :
    NetworkManager {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true

}
