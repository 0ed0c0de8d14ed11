/*
 * Dagger module interface installed in the singleton component, with no bindings declared.
 */
package com.dravelin.libFirebaseNotifications.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public interface FirebaseNotificationsModule {
}
