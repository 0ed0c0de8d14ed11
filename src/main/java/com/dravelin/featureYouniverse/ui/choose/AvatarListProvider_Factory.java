/*
 * A Dagger Factory implementation marked as generated, whose single get() method always throws a
 * NullPointerException and never returns an object.
 */
package com.dravelin.featureYouniverse.ui.choose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarListProvider_Factory implements Factory {
  @Override
  public final Object get() {
    // `throw null` raises a NullPointerException, so any caller of get() fails here.
    throw null;
  }
}
