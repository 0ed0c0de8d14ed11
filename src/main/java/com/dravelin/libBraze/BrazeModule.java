package com.dravelin.libBraze;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public final class BrazeModule {
}
