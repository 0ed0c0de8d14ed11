/*
 * Leanplum push customizer: the Notification.Builder overload does nothing, while the compat
 * overload sets the status-bar icon and priority 0, which is NotificationCompat.PRIORITY_DEFAULT.
 */
package com.dravelin.common.leanplum

import android.app.Notification
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.leanplum.LeanplumPushNotificationCustomizer

internal class InitializeLeanplumCustomizer : LeanplumPushNotificationCustomizer {
    override fun customize(builder: Notification.Builder?, bundle: Bundle?, style: Notification.Style?) {
    }

    override fun customize(builder: NotificationCompat.Builder, notificationPayload: Bundle) {
        builder.setSmallIcon(R.drawable.ic_stat_lt_notification_white)
        builder.priority = 0
    }
}
