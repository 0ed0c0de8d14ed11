/*
 * Member injector for ImportActivity. Its injectMembers assigns no fields, so calling it leaves
 * viewModelFactory as it was.
 */
package com.dravelin.pixaloop.imports;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImportActivity_MembersInjector implements MembersInjector<ImportActivity> {
  @Override
  public void injectMembers(ImportActivity instance) {
  }
}
