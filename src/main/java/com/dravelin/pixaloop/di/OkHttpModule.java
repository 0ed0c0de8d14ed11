package com.dravelin.pixaloop.di;

import dagger.Module;

/**
 * The library's network client; OkHttpModule_ProvideOkHttpClientFactory builds it.
 */
@Module
public class OkHttpModule {
}
