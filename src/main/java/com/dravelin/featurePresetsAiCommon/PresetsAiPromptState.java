/*
 * A singleton-scoped class that Dagger builds through its no-argument injectable constructor; it
 * exposes no fields or methods to callers.
 */
package com.dravelin.featurePresetsAiCommon;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@StabilityInferred(parameters = 0)
public final class PresetsAiPromptState {

   @Inject
   public PresetsAiPromptState() {
      super();
      new LinkedHashMap<>();
   }
}
