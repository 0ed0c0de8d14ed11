/*
 * Dagger MembersInjector typed to YouniverseVideoExportFragment, marked with Dagger's
 * generated-code and qualifier metadata annotations.
 */
package com.dravelin.featureYouniverse.ui.export;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class YouniverseVideoExportFragment_MembersInjector implements MembersInjector<YouniverseVideoExportFragment> {
  // Nothing is injected here.
  @Override
  public void injectMembers(YouniverseVideoExportFragment instance) {
  }
}
