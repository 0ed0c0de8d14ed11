/*
 * A Dagger-marked Factory type for PresetsAiAnalytics. Its scope and qualifier metadata
 * annotations carry no values, so no scope or qualifier is declared.
 */
package com.dravelin.featurePresetsAiCommon.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresetsAiAnalytics_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
