package com.dravelin.libPushNotifications;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

/**
 * Sets up push notifications and handles Firebase messaging.
 */
public interface PushNotificationsManager {

    /**
     * Initializes the library.
     */
    void init();

    /**
     * Handles a new Firebase messaging token.
     * @param token the new token
     */
    void onNewToken(@NotNull Context context, @NotNull String token);

    /**
     * Handles a received push message.
     * @param remoteMessage the message received from Firebase messaging
     */
    void onMessageReceived(@NotNull Context context, @NotNull RemoteMessage remoteMessage);
}
