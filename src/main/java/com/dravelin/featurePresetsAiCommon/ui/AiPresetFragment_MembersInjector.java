package com.dravelin.featurePresetsAiCommon.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MembersInjector type for AiPresetFragment. This class injects no members of its own.
 */
@DaggerGenerated
@QualifierMetadata
public final class AiPresetFragment_MembersInjector implements MembersInjector<AiPresetFragment> {
  @Override
  public void injectMembers(AiPresetFragment instance) {
  }
}
