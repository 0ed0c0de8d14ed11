/*
 * Dagger factory for AvatarSelectedCategoryUseCase: get() calls the no-argument constructor each
 * time, so every call returns a new, unshared instance. InstanceHolder has no members.
 */
package com.dravelin.featureAvatar.ui.root;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarSelectedCategoryUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    return new AvatarSelectedCategoryUseCase();
  }

  public static final class InstanceHolder {
  }
}
