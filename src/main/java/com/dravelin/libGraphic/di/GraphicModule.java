/*
 * Dagger module interface installed in the singleton component, declaring no bindings.
 */
package com.dravelin.libGraphic.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public interface GraphicModule {
}
