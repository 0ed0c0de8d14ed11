/*
 * Turns incoming FCM messages into system notifications and logs FCM registration tokens.
 * handleMessage picks a title and message, preferring the data payload over the notification
 * payload. It returns early when the message is blank. Otherwise it registers the default channel
 * and, only if that succeeds, builds and posts the notification. init fetches the current token
 * asynchronously, and handleToken forwards new tokens to the same token logger.
 */
package com.dravelin.libFirebaseNotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.RemoteException

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsMessageHandler
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsTokenHandler
import com.dravelin.libFirebaseNotifications.handlers.getMessageBody
import com.dravelin.libFirebaseNotifications.handlers.getMessageTitle
import com.dravelin.libFirebaseNotifications.models.NotificationData

import javax.inject.Inject

import timber.log.Timber


class FirebaseNotificationsManagerImpl @Inject constructor(
    private val messageHandler: FirebaseNotificationsMessageHandler,
    private val tokenHandler: FirebaseNotificationsTokenHandler
) : FirebaseNotificationsManager {

    /**
     * This method is in charge of creating the notification from the message and
     * posting it as a system message.
     */
    override fun handleMessage(context: Context, remoteMessage: RemoteMessage) {
        // The data key "title" wins over the notification payload: data {"title":"A"} with
        // notification title "B" gives "A". If neither is present, getMessageTitle supplies a
        // non-null fallback.
        val messageTitle = remoteMessage.data["title"] ?: remoteMessage.getMessageTitle()
        val messageContent = remoteMessage.data["message"] ?: remoteMessage.getMessageBody()
        val notificationData = NotificationData(messageTitle, messageContent)

        // No notification should be shown if the content is empty.
        if (notificationData.message.trim().isEmpty()) {
            // The message is trimmed first, so a message of only spaces also stops here.
            return
        }

        // The channel is built and registered on every message rather than once at startup, so it
        // exists before the first post.
        val channel = NotificationChannel(
            context.getString(R.string.default_notification_channel_id),
            context.getString(R.string.default_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT)
        // False means registration threw a RemoteException, and nothing is posted for this
        // message.
        val channelCreated = createNotificationsChannel(context, channel)

        if (channelCreated) {
            // The builder uses the same channel id string resource as the channel registered
            // above, so the notification lands on that channel.
            val notification = NotificationCompat.Builder(
                context, context.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.daylight)
                .setContentTitle(notificationData.title)
                .setContentIntent(PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setTicker(notificationData.title)
                .setContentText(notificationData.message)
                .setOngoing(false)
                .build()
            showNotification(context, notification)
        }
    }

    /**
     * Only forwards the token to the logger; nothing is stored here.
     */
    override fun handleToken(newToken: String) {
        tokenHandler.logNewToken(newToken)
    }

    override fun init() {
        // The listener runs later, so init returns before any token is known.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e(task.exception, "Exception while registering FCM token with Firebase.")
            } else {
                Timber.tag("FirebaseNotificationsTokenHandler").i("Fetching FCM registration token succeed")
                // Reuses the logger that handleToken calls, so fetched and refreshed tokens are
                // logged the same way.
                tokenHandler.logNewToken(task.result ?: "")
            }
        }
    }

    /**
     * Only RemoteException is caught and turned into false; any other exception propagates to
     * handleMessage.
     */
    private fun createNotificationsChannel(context: Context, channel: NotificationChannel): Boolean {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        return try {
            notificationManager.createNotificationChannel(channel)
            true
        } catch (ex: RemoteException) {
            Timber.e(ex, "Exception while creating the notifications channel")
            false
        }
    }

    private fun showNotification(context: Context, notification: Notification) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // Every post uses the same fixed id, so a new notification replaces one from this code
            // that is still showing.
            notificationManager.notify(442, notification)
        } catch (ex: RemoteException) {
            Timber.e(ex, "Exception while showing the notification")
        }
    }

}
