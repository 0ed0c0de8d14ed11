package com.dravelin.pixaloop.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context to the library's graph.
 */
@Module
public class ContextModule {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context.getApplicationContext();
  }

  @Provides
  public Context provideContext() {
    return context;
  }
}
