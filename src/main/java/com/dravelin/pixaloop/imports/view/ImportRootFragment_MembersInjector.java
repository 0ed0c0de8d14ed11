/*
 * Implements Dagger's MembersInjector for ImportRootFragment; create returns a new injector, and
 * the body of injectMembers sets no field on the instance passed in.
 */
package com.dravelin.pixaloop.imports.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportRootFragment_MembersInjector implements MembersInjector<ImportRootFragment> {
  private ImportRootFragment_MembersInjector() {}

  public static MembersInjector<ImportRootFragment> create() {
    return new ImportRootFragment_MembersInjector();
  }

  @Override
  public void injectMembers(ImportRootFragment instance) {
  }
}
