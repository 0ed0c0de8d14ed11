/*
 * Factory whose get() always returns EditorViewModel's fully qualified class name as a String
 * constant; its nested InstanceHolder class is empty.
 */
package com.dravelin.featureEditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.dravelin.featureEditor.EditorViewModel";
  }

  public static final class InstanceHolder {
  }
}
