/*
 * Registers a Dagger Factory for TextPromptAnalytics, but calling get() raises a
 * NullPointerException, since throwing null in Java does that.
 */
package com.dravelin.libUiComponents.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextPromptAnalytics_Factory implements Factory<TextPromptAnalytics> {
  @Override
  public TextPromptAnalytics get() {
    throw null;
  }

}
