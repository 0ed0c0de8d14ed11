/*
 * Hilt module installed in the singleton component; it declares no bindings.
 */
package com.dravelin.crashlytics.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class CrashlyticsModule {
}
