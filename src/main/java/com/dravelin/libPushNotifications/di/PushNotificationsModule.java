package com.dravelin.libPushNotifications.di;

import dagger.hilt.InstallIn;

/**
 * Interface module: Dagger accepts only abstract bindings or static provides here.
 */
@dagger.Module
@InstallIn
public interface PushNotificationsModule {
}
