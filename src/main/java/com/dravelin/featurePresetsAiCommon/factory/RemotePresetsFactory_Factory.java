/*
 * A Dagger-marked Factory type for RemotePresetsFactory. Its scope and qualifier metadata
 * annotations are empty, so it declares no scope or qualifier.
 */
package com.dravelin.featurePresetsAiCommon.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemotePresetsFactory_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
