/*
 * Schedules the free-trial reminder with default flags and checks both halves of it: the alarm set
 * in AlarmManager and the notification posted once that alarm's PendingIntent is sent.
 */
package com.dravelin.featureSubscription.subscription

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.text.format.DateUtils
import androidx.test.core.app.ApplicationProvider
import com.dravelin.testing.DefaultFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FreeTrialNotificationUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun startingATrialSchedulesTheReminderFiveDaysAhead() {
        // Read before scheduling, so the trigger time minus this value is at least five days. The
        // window adds 60 000 ms for time passing inside the call. For example, before = 0 accepts
        // a trigger from 432 000 000 to 432 060 000 ms.
        val before = System.currentTimeMillis()
        FreeTrialNotificationUseCase(context, DefaultFlags).scheduleTrialReminder()

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime - before in 5 * DateUtils.DAY_IN_MILLIS..5 * DateUtils.DAY_IN_MILLIS + 60_000)

        // When the alarm goes off, the receiver posts the reminder with the texts of the flags.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your free trial ends soon", shadowOf(notification).contentTitle)
        assertEquals("Your subscription starts in two days.", shadowOf(notification).contentText)
    }
}
