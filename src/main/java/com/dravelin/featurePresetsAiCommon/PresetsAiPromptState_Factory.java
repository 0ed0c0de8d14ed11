/*
 * A Dagger factory for PresetsAiPromptState. Each get() call builds a fresh instance, and this
 * factory keeps no state and caches nothing itself.
 */
package com.dravelin.featurePresetsAiCommon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresetsAiPromptState_Factory implements Factory {
   @Override
   public final Object get() {
      return new PresetsAiPromptState();
   }

   public static final class InstanceHolder {
  }
}
