/*
 * Chooses an ImagePickerStrategy from the source image parameter of a template.
 */
package com.dravelin.featureRemote.strategy;

import com.dravelin.featureRemote.template.SourceImageParameter;

import org.jetbrains.annotations.NotNull;

public interface ImagePickerStrategyFactory {
  @NotNull
  public ImagePickerStrategy create(@NotNull SourceImageParameter sourceImageParameter);
}
