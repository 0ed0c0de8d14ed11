/*
 * Dagger MembersInjector for the choose-flow fragment; its injectMembers body is empty, so calling
 * it sets no field on the instance.
 */
package com.dravelin.featureYouniverse.ui.choose;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class YouniverseChooseFlowFragment_MembersInjector implements MembersInjector<YouniverseChooseFlowFragment> {
  @Override
  public void injectMembers(YouniverseChooseFlowFragment instance) {
  }
}
