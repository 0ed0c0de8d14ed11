/*
 * Raw-typed Dagger Factory carrying Dagger's metadata annotations; get exits by exception rather
 * than returning.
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
public final class ProjectState_Factory implements Factory {
  @Override
  public final Object get() {
    // Throwing null throws a NullPointerException.
    throw null;
  }
}
