/*
 * Schedules a single reminder notification five days ahead. It first registers a high-importance
 * channel, then builds NotificationDetails from feature-flag strings. It wraps these in a
 * broadcast PendingIntent aimed at FreeTrialNotificationAlarmReceiver and hands that to
 * AlarmManager, so the receiver posts the notification when the alarm fires.
 */
package com.dravelin.featureSubscription.subscription

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import com.dravelin.featureSubscription.subscription.FreeTrialNotificationAlarmReceiver.Companion.NOTIFICATION_DETAILS_EXTRA_KEY
import com.dravelin.featureSubscription.subscription.FreeTrialNotificationAlarmReceiver.NotificationDetails
import com.dravelin.libFeatureFlag.FeatureFlags
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FreeTrialNotificationUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureFlags: FeatureFlags
) {

    fun scheduleTrialReminder() {
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = NOTIFICATION_CHANNEL_DESCRIPTION

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel must exist before the receiver posts to it. Creating it again with the same
        // id on later calls does not add a second channel.
        notificationManager.createNotificationChannel(channel)

        // 5 × 86,400,000 ms gives 432,000,000 ms, which is five days.
        val notificationReminderDelayMillis = 5 * DateUtils.DAY_IN_MILLIS
        val atTime = System.currentTimeMillis() + notificationReminderDelayMillis

        val alarmIntent = Intent(context, FreeTrialNotificationAlarmReceiver::class.java)
        // Title and message are read from the flags now, at scheduling time, so flag changes made
        // after this call do not reach an alarm that is already pending.
        val notificationDetails = NotificationDetails(
            title = featureFlags.getString(FeatureFlags.FeatureFlagEntry.FreeTrialNotificationTitle),
            message = featureFlags.getString(FeatureFlags.FeatureFlagEntry.FreeTrialNotificationMessage),
            channelId = NOTIFICATION_CHANNEL_ID,
            id = NOTIFICATION_ID,
            icon = R.drawable.segment_subscription
        )
        alarmIntent.putExtra(NOTIFICATION_DETAILS_EXTRA_KEY, notificationDetails)

        // The request code is the notification id (443) and FLAG_UPDATE_CURRENT is set, so a
        // repeat call yields the same PendingIntent with fresh extras. The alarm set with it
        // replaces the earlier one, leaving only one reminder pending.
        val pendingNotificationIntent =
            PendingIntent.getBroadcast(
                context,
                notificationDetails.id,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmManager.set is inexact on newer platforms, so delivery can drift past atTime.
        // RTC_WAKEUP counts from wall-clock time and wakes the device.
        alarmManager[AlarmManager.RTC_WAKEUP, atTime] = pendingNotificationIntent
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "trial_reminder"
        private const val NOTIFICATION_CHANNEL_NAME = "Trial Reminder Channel"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION = "Notification for Trial Reminder"
        private const val NOTIFICATION_ID = 443
    }
}
