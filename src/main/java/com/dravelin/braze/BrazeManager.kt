/*
 * Declares the Braze operations the app calls: push token updates, handling an incoming Firebase
 * RemoteMessage with a Boolean result, and reading a device id.
 */
package com.dravelin.braze

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

interface BrazeManager {

    enum class PushPermissionStatus {
        ALLOWED,
        DECLINED
    }

    fun onNewToken(context: Context, newToken: String)

    fun handlePushNotification(context: Context, message: RemoteMessage): Boolean

    fun getDeviceId(): String
}
