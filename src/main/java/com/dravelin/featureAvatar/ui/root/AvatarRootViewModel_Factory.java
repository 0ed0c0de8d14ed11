/*
 * Raw-typed Dagger Factory for the root view model: get() is declared to return Object, and
 * unchecked and raw-type warnings are suppressed for the class.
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
public final class AvatarRootViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
