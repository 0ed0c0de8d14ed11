/*
 * Hilt module installed in the application-wide singleton component; it declares no bindings
 * itself.
 */
package com.dravelin.libInAppMessaging.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface InAppMessagingModule {
}
