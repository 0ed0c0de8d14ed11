/*
 * Hilt module in the singleton component that backs the dispatchers binding served by
 * CoroutinesModule_ProvidesDispatchersFactory.
 */
package com.dravelin.libUtil.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 0)
public final class CoroutinesModule {
}
