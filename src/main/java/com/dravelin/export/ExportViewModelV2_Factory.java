/*
 * Dagger Factory registered for ExportViewModelV2, annotated with scope and qualifier metadata
 * that carry no values.
 */
package com.dravelin.export;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExportViewModelV2_Factory implements Factory<ExportViewModelV2> {
  @Override
  public final ExportViewModelV2 get() {
    throw null;
  }
}
