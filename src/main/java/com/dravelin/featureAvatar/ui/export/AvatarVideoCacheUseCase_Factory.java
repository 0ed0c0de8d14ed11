/*
 * Dagger Factory with empty scope and qualifier metadata; it keeps no injected providers, and get
 * takes no arguments.
 */
package com.dravelin.featureAvatar.ui.export;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarVideoCacheUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
