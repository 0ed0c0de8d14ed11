package com.dravelin.featureHome.di;

import dagger.hilt.InstallIn;

/**
 * Hilt module interface that declares no bindings of its own.
 */
@dagger.Module
@InstallIn
public interface HomeModule {}
