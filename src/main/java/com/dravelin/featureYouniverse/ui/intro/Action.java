/*
 * Defines two user actions, going back and opening a picker, each as a final class with one shared
 * static instance, so callers pass and compare that single value.
 */
package com.dravelin.featureYouniverse.ui.intro;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Action {

  @StabilityInferred(parameters = 0)
  final class GoBack implements Action {
    @NotNull
    public static final GoBack goBackAction = new GoBack();
  }

  @StabilityInferred(parameters = 0)
  final class OpenPicker implements Action {
    @NotNull
    public static final OpenPicker openPickerAction = new OpenPicker();
  }
}
