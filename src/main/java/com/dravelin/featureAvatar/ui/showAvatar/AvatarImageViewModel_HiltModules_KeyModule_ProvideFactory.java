/*
 * Supplies AvatarImageViewModel's key: get() returns the view model's fully qualified class name
 * as a string literal, the same interned String on each call. InstanceHolder is empty.
 */
package com.dravelin.featureAvatar.ui.showAvatar;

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
public final class AvatarImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel";
  }

  public static final class InstanceHolder {
  }
}
