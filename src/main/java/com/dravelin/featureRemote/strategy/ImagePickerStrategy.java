/*
 * Contract for an image picker: it supplies picker settings, title and subtitle string resource
 * ids, and a suspending check of the chosen bitmap.
 */
package com.dravelin.featureRemote.strategy;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImagePickerStrategy {
  @NotNull
  public ImagePickerInfo getPickerInfo();

  public int getTitleRes();

  public int getSubtitleRes();

  @Nullable
  public Object isValidImage(@Nullable Bitmap bitmap, @NotNull Continuation<? super Boolean> $completion);
}
