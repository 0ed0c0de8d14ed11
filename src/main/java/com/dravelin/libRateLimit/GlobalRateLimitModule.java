/*
 * Empty Dagger module class installed in Hilt's singleton component; it declares no bindings.
 */
package com.dravelin.libRateLimit;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class GlobalRateLimitModule {
}
