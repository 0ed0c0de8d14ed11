/*
 * Exposes the application Context held by ContextModule as a graph binding.
 */
package com.dravelin.pixaloop.di;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(ContextModule instance) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Objects.requireNonNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
