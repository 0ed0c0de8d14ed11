package com.dravelin.libFeatureFlag.di;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public final class FeatureFlagModule {
}
