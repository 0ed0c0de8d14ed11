/*
 * Empty Dagger module interface installed in Hilt's singleton component; it declares no bindings.
 */
package com.dravelin.libPushNotifications.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface PushNotificationsModule {
}
