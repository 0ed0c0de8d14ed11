/*
 * Contract for a notifications manager with an init() hook, a handler for incoming Firebase Cloud
 * Messaging messages and a handler for registration tokens.
 */
package com.dravelin.libFirebaseNotifications;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

public interface FirebaseNotificationsManager {
    void init();

    /**
     * Both arguments are non-null, and the Context comes with each message.
     */
    void handleMessage(@NotNull Context context, @NotNull RemoteMessage remoteMessage);

    void handleToken(@NotNull String token);
}
