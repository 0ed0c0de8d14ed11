package com.dravelin.photoleap.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;

/**
 * Hilt module that InstallIn attaches to a component; Dagger reads it at build time.
 */
@dagger.Module
@StabilityInferred
@InstallIn
public final class AppsFlyerModule {
}
