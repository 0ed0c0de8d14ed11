/*
 * Immutable title and message pair, compared by value as a data class.
 */
package com.dravelin.libFirebaseNotifications.models

data class NotificationData(val title: String, val message: String)
