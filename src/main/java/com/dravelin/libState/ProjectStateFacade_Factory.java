/*
 * Dagger Factory annotated with generated, scope and qualifier metadata; its get never yields an
 * object.
 */
package com.dravelin.libState;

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
public final class ProjectStateFacade_Factory implements Factory {
  @Override
  public final Object get() {
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
