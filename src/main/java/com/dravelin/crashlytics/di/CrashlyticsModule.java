package com.dravelin.crashlytics.di;

import dagger.hilt.InstallIn;

/**
 * Hilt module that declares no provider methods of its own.
 */
@dagger.Module
@InstallIn
public final class CrashlyticsModule {
}
