package com.dravelin.libSegmentation.di;

import dagger.Module;
import dagger.hilt.InstallIn;

@InstallIn
@Module
public final class SegmentationModule {
}
