/*
 * Raw-typed Dagger Factory for the avatar image view model; get() is declared to return Object and
 * the class suppresses unchecked and raw-type warnings.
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
public final class AvatarImageViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
