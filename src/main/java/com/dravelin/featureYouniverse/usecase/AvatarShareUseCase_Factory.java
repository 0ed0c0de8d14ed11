/*
 * Implements Dagger's Factory interface; a component calls its get method to obtain the object it
 * provides.
 */
package com.dravelin.featureYouniverse.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvatarShareUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
