/*
 * Implements BrazeManager with no effect: token updates are dropped, every push is reported as
 * unhandled by returning false, and getDeviceId returns an empty string.
 */
package com.dravelin.braze

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object NullBrazeManager : BrazeManager {
    override fun onNewToken(context: Context, newToken: String) {}

    override fun handlePushNotification(context: Context, message: RemoteMessage): Boolean {return false}

    override fun getDeviceId(): String {return ""}
}
