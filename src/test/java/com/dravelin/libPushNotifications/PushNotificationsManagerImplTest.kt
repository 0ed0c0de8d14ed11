/*
 * Sends Firebase RemoteMessages through a PushNotificationsManagerImpl built from NullBrazeManager
 * and the Firebase message handler chain, then reads what Robolectric's NotificationManager shadow
 * recorded. A data payload with a title and a message should post one notification on the channel
 * named by a string resource. A payload with no message should post nothing at all.
 */
package com.dravelin.libPushNotifications

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravelin.braze.NullBrazeManager
import com.dravelin.libFirebaseNotifications.FirebaseNotificationsManagerImpl
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsMessageHandler
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsTokenHandler
import com.dravelin.libFirebaseNotifications.validators.FirebaseNotificationsDataValidator
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationsManagerImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The shadow keeps every posted notification, so the tests read allNotifications instead of a
     * status bar.
     */
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** Where Braze isn't started (country outside its list) the app's manager pairs NullBrazeManager with FCM. */
    private val manager = PushNotificationsManagerImpl(
        NullBrazeManager,
        FirebaseNotificationsManagerImpl(
            FirebaseNotificationsMessageHandler(FirebaseNotificationsDataValidator()), FirebaseNotificationsTokenHandler()
        ),
    )

    @Test
    fun aMessageBrazeDoesNotTakeIsShownByTheFirebaseHandler() {
        // Title and message travel as data entries, not as a notification payload.
        manager.onMessageReceived(
            context, RemoteMessage.Builder("app@fcm").addData("title", "New styles").addData("message", "Try them").build()
        )

        // single() also fails if the message was posted more than once.
        val notification = notifications.allNotifications.single()
        assertEquals("New styles", shadowOf(notification).contentTitle)
        assertEquals("Try them", shadowOf(notification).contentText)
        // The channel id is compared with a string resource, not a literal.
        assertEquals(context.getString(0x7f1201ae), notification.channelId)
    }

    @Test
    fun aMessageWithoutTextShowsNothing() {
        // Without a message entry nothing is posted, not even a notification with an empty body.
        manager.onMessageReceived(context, RemoteMessage.Builder("app@fcm").addData("title", "Only a title").build())

        assertTrue(notifications.allNotifications.isEmpty())
    }
}
