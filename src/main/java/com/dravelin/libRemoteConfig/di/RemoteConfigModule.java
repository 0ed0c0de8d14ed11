/*
 * Hilt module installed in the singleton component, with an empty body.
 */
package com.dravelin.libRemoteConfig.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class RemoteConfigModule {
}
