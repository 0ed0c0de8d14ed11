/*
 * Hilt module interface installed in the singleton component, declaring no bindings of its own.
 */
package com.dravelin.libUtil.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract interface UtilsModule {
}
