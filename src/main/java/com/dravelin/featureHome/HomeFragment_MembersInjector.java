/*
 * Members injector for HomeFragment whose injectMembers body is empty, so calling it assigns
 * nothing on the given instance.
 */
package com.dravelin.featureHome;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
  }
}
