/*
 * Dagger Factory holding no state; get() throws a null reference, which Java turns into a
 * NullPointerException.
 */
package com.dravelin.libBrushes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrushProcessor_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
