package com.dravelin.photoleap.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;

/**
 * Hilt module whose ProvideBackStackActivityForBraze binding is served by its paired Dagger
 * factory.
 */
@dagger.Module
@StabilityInferred
@InstallIn
public final class BrazeAppModule {
}
