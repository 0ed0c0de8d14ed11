/*
 * Posts one notification when an alarm broadcast arrives, taking title, message, channel, id and
 * icon from the NotificationDetails extra that FreeTrialNotificationUseCase attaches. Tapping the
 * notification fires the PendingIntent from DeepLinkHandler.getLaunchPendingIntent, and
 * setAutoCancel dismisses it.
 */
package com.dravelin.featureSubscription.subscription

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.dravelin.navigation.DeepLinkHandler
import kotlinx.parcelize.Parcelize

class FreeTrialNotificationAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, a missing extra or a null context ends the method quietly, and nothing is
        // shown.
        val notificationDetails = intent?.getParcelableExtra<NotificationDetails>(
            NOTIFICATION_DETAILS_EXTRA_KEY
        ) ?: return

        context ?: return

        val notificationBuilder = NotificationCompat.Builder(context, notificationDetails.channelId)
            .setSmallIcon(notificationDetails.icon)
            .setContentTitle(notificationDetails.title)
            .setContentText(notificationDetails.message)
            .setContentIntent(DeepLinkHandler.getLaunchPendingIntent(context, null))
            .setAutoCancel(true)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting under the details' id replaces any earlier notification with the same id instead
        // of stacking a second one.
        notificationManager.notify(notificationDetails.id, notificationBuilder.build())
    }

    companion object {
        /**
         * FreeTrialNotificationUseCase uses this same key to put the extra, so both sides must
         * keep it identical.
         */
        const val NOTIFICATION_DETAILS_EXTRA_KEY = "notification_details"
    }

    @Parcelize
    data class NotificationDetails(
        val title: String,
        val message: String,
        val channelId: String,
        val id: Int,
        @DrawableRes val icon: Int
    ) : Parcelable
}
