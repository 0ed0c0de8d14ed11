/*
 * Registers a Dagger Factory for TextPromptViewModel, but calling get() raises a
 * NullPointerException, because throwing null in Java does so.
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
public final class TextPromptViewModel_Factory implements Factory<TextPromptViewModel> {
  @Override
  public TextPromptViewModel get() {
    throw null;
  }

}
