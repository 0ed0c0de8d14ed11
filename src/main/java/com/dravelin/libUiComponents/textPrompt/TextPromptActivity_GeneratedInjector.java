/*
 * Hilt entry point installed in ActivityComponent, and the activity's generated component is cast
 * to it so injectTextPromptActivity can run on first context.
 */
package com.dravelin.libUiComponents.textPrompt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings({"unchecked", "rawtypes"})
@OriginatingElement(topLevelClass = TextPromptActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TextPromptActivity_GeneratedInjector {
  void injectTextPromptActivity();
}
