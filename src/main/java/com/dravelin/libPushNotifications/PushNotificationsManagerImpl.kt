/*
 * Dispatches push events to a Braze manager and a Firebase notifications manager. Init prepares
 * only the Firebase side, and a new token is passed to both, Braze first.
 */
package com.dravelin.libPushNotifications

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.dravelin.braze.BrazeManager
import com.dravelin.libFirebaseNotifications.FirebaseNotificationsManager
import javax.inject.Inject

class PushNotificationsManagerImpl @Inject constructor(
    private val brazeManager: BrazeManager,
    private val firebaseNotificationsManager: FirebaseNotificationsManager,

    ) : PushNotificationsManager {

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        // A false return means Braze did not take the message, so it falls through to Firebase; a
        // true return ends handling here.
        if (!brazeManager.handlePushNotification(context, remoteMessage)) {
            firebaseNotificationsManager.handleMessage(context, remoteMessage)
        }
    }

    override fun onNewToken(context: Context, newToken: String) {
        brazeManager.onNewToken(context, newToken)
        firebaseNotificationsManager.handleToken(newToken)
    }

    override fun init() {
        firebaseNotificationsManager.init()
    }
}
