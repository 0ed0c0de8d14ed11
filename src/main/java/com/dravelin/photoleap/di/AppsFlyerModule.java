/*
 * Declares a Dagger module installed in Hilt's SingletonComponent; its body is empty, so it adds
 * no bindings of its own.
 */
package com.dravelin.photoleap.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent.class)
public final class AppsFlyerModule {
}
