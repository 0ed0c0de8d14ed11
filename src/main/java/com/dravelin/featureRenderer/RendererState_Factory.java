/*
 * Dagger Factory whose get() constructs a brand-new RendererState on every call; the nested
 * InstanceHolder class declares no members.
 */
package com.dravelin.featureRenderer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RendererState_Factory implements Factory {
  @Override
  public final Object get() {
    return new RendererState();
  }

  public static final class InstanceHolder {
  }
}
