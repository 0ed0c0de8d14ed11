/*
 * Image picker strategy that pairs a generic error title with an all-images message and accepts
 * whatever bitmap the picker hands back, as long as one is present.
 */
package com.dravelin.featureRemote.strategy;

import android.graphics.Bitmap;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureRemote.R;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AllImagesPickerStrategy implements ImagePickerStrategy {
  @NotNull
  @Override
  public ImagePickerInfo getPickerInfo() {
    return new ImagePickerInfo(null, false, 0, 1_000_000);
  }

  @Override
  public int getTitleRes() {
    return R.string.error_oops_title;
  }

  @Override
  public int getSubtitleRes() {
    return R.string.all_images_picker_invalid_message;
  }

  // Any non-null image is accepted.
  @Nullable
  @Override
  public Object isValidImage(@Nullable Bitmap bitmap, @NotNull Continuation<? super Boolean> $completion) {
    // Returns the boxed Boolean straight away instead of suspending, so the continuation goes
    // unused and the caller gets the answer at once.
    return bitmap != null;
  }
}
