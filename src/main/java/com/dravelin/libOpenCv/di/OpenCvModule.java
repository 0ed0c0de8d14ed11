/*
 * Declares an empty Dagger module that is installed in Hilt's singleton component.
 */
package com.dravelin.libOpenCv.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class OpenCvModule {
}
