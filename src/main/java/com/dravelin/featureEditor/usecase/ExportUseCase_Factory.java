package com.dravelin.featureEditor.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExportUseCase_Factory implements Factory<ExportUseCase> {
  /**
   * Always throws a NullPointerException; no instance is built here.
   */
  @Override
  public final ExportUseCase get() {
    throw null;
  }
}
