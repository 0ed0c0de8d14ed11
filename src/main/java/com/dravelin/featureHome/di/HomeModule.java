/*
 * Dagger module installed in the singleton component; its body declares no bindings.
 */
package com.dravelin.featureHome.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface HomeModule {}
