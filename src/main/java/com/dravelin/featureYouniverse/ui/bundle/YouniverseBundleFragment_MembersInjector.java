/*
 * A Dagger-generated members injector for YouniverseBundleFragment, whose injectMembers method
 * receives the fragment instance to fill in.
 */
package com.dravelin.featureYouniverse.ui.bundle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class YouniverseBundleFragment_MembersInjector implements MembersInjector<YouniverseBundleFragment> {
  @Override
  public void injectMembers(YouniverseBundleFragment instance) {
    throw null;
  }
}
