/*
 * Dagger factory whose get returns the fully qualified name of ExportViewModelV2 as a String every
 * time; the nested InstanceHolder is empty.
 */
package com.dravelin.export;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExportViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.dravelin.export.ExportViewModelV2";
  }

  public static final class InstanceHolder {
  }
}
