package com.dravelin.libOpenCv.di;

import dagger.hilt.InstallIn;

/**
 * Dagger module whose provides methods back the OpenCvModule_Provides*Factory classes.
 */
@dagger.Module
@InstallIn
public final class OpenCvModule {
}
