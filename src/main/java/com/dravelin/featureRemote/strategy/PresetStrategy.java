/*
 * Builds a PresetGroup from a template's source image parameter together with one of its textual
 * parameters.
 */
package com.dravelin.featureRemote.strategy;

import com.dravelin.featureRemote.data.PresetGroup;
import com.dravelin.featureRemote.template.Parameter;
import com.dravelin.featureRemote.template.SourceImageParameter;

import org.jetbrains.annotations.NotNull;

public interface PresetStrategy {
  @NotNull
  public PresetGroup createPresetGroup(@NotNull SourceImageParameter imageParameter,
      @NotNull Parameter textualParameter);
}
