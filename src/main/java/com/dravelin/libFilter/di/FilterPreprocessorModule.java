/*
 * Empty Dagger module installed in the singleton component; it declares no bindings.
 */
package com.dravelin.libFilter.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public final class FilterPreprocessorModule {
}
