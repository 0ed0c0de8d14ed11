package com.dravelin.libBrushes.di;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public final class BrushModule {
}
