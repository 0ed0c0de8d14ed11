/*
 * Logs each FCM registration token it receives at debug level under a fixed tag, storing nothing.
 */
package com.dravelin.libFirebaseNotifications.handlers

import javax.inject.Inject

import timber.log.Timber

class FirebaseNotificationsTokenHandler @Inject constructor() {

    companion object {
        private const val TAG = "FirebaseNotificationsTokenHandler"
    }

    fun logNewToken(newToken: String) {
        Timber.tag(TAG).d("Updated FCM registration token:$newToken")
    }
}
