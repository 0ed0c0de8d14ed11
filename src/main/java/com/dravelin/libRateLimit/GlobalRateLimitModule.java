package com.dravelin.libRateLimit;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn
public final class GlobalRateLimitModule {
}
