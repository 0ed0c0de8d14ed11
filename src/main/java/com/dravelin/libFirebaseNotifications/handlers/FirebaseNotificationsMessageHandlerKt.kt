/*
 * Extensions read the notification payload's body and title, returning an empty string when
 * missing.
 */
@file:JvmName("FirebaseNotificationsMessageHandlerKt")

package com.dravelin.libFirebaseNotifications.handlers

import com.google.firebase.messaging.RemoteMessage

fun RemoteMessage.getMessageBody(): String {
    return notification?.body ?: ""
}

fun RemoteMessage.getMessageTitle(): String {
    return notification?.title ?: ""
}
