/*
 * Defines two stateless singleton actions, GoBack and OpenPicker, that share the Action type so a
 * consumer can branch on which INSTANCE it receives.
 */
package com.dravelin.featureAvatar.ui.packIntro;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Action {
  @StabilityInferred(parameters = 0)
  public static final class GoBack implements Action {
    @NotNull
    public static final GoBack INSTANCE = new GoBack();
  }

  @StabilityInferred(parameters = 0)
  public static final class OpenPicker implements Action {
    @NotNull
    public static final OpenPicker INSTANCE = new OpenPicker();
  }
}
