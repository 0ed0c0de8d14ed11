/*
 * Dagger factory that supplies BuildParams. get() delegates to the static
 * provideUserBuildParams(), which constructs a fresh BuildParams on each call because no scope is
 * recorded.
 */
package com.dravelin.libUtil.di;

import com.dravelin.libUtil.model.BuildParams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class BuildParamsModule_ProvidesUserBuildParamsFactory implements Factory {
  @Override
  public final Object get() {
    return provideUserBuildParams();
  }

  public static BuildParams provideUserBuildParams() {
    return new BuildParams();
  }

  public static final class InstanceHolder {
  }
}
