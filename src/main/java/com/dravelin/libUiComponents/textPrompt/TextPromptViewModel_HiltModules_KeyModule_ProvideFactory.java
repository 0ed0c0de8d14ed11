/*
 * Dagger Factory whose get() returns TextPromptViewModel's fully qualified class name as a String,
 * tying a key to that view model class.
 */
package com.dravelin.libUiComponents.textPrompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal equals TextPromptViewModel's fully qualified name, so moving or renaming that
    // class leaves this string stale.
    return "com.dravelin.libUiComponents.textPrompt.TextPromptViewModel";
  }

  public static final class InstanceHolder {
  }
}
