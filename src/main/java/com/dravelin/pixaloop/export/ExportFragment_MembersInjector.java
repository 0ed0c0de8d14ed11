/*
 * Dagger member injector for ExportFragment; injectMembers leaves the instance unchanged, so no
 * field is set here.
 */
package com.dravelin.pixaloop.export;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExportFragment_MembersInjector implements MembersInjector<ExportFragment> {
  @Override
  public void injectMembers(ExportFragment instance) {
  }
}
