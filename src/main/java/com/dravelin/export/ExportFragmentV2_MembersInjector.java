/*
 * Members injector for ExportFragmentV2 whose injectMembers does nothing, so the instance is left
 * unchanged.
 */
package com.dravelin.export;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExportFragmentV2_MembersInjector implements MembersInjector<ExportFragmentV2> {
  @Override
  public void injectMembers(ExportFragmentV2 instance) {
  }
}
