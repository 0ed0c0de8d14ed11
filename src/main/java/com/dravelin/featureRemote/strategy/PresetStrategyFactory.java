/*
 * Chooses a PresetStrategy based on a single template parameter.
 */
package com.dravelin.featureRemote.strategy;

import com.dravelin.featureRemote.template.Parameter;

import org.jetbrains.annotations.NotNull;

public interface PresetStrategyFactory {
  @NotNull
  public PresetStrategy create(@NotNull Parameter parameter);
}
