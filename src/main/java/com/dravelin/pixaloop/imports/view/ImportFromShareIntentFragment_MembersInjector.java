/*
 * Implements Dagger's MembersInjector for ImportFromShareIntentFragment; create returns a new
 * injector, and the body of injectMembers sets no field on the fragment instance it is given.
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
public final class ImportFromShareIntentFragment_MembersInjector implements MembersInjector<ImportFromShareIntentFragment> {
  private ImportFromShareIntentFragment_MembersInjector() {}

  public static MembersInjector<ImportFromShareIntentFragment> create() {
    return new ImportFromShareIntentFragment_MembersInjector();
  }

  @Override
  public void injectMembers(ImportFromShareIntentFragment instance) {
  }
}
