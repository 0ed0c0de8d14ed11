/*
 * Receives Firebase Cloud Messaging callbacks and forwards each incoming message and each
 * refreshed token, with the application context, to PushNotificationsManager. Hilt injects the
 * manager when the service is created, before these callbacks run.
 */
package com.dravelin.photoleap.analytics.firebase

import com.google.firebase.messaging.RemoteMessage
import com.dravelin.libPushNotifications.PushNotificationsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PhotoleapFirebaseMessagingService : Hilt_PhotoleapFirebaseMessagingService() {

    @Inject
    lateinit var pushNotificationsManager: PushNotificationsManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Timber applies this tag only to the next log call, so it tags the debug line that
        // follows.
        Timber.tag("PhotoleapFirebaseMessagingService")
        Timber.d("Push message: $remoteMessage")
        pushNotificationsManager.onMessageReceived(applicationContext, remoteMessage)
    }

    override fun onNewToken(token: String) {
        pushNotificationsManager.onNewToken(applicationContext, token)
    }

}
