/*
 * Repository contract for uploads. uploadBitmap is a Kotlin suspend function that sends a bitmap
 * and resumes with the parsed response; fetchCategory takes a base URL and an image id and may
 * return null.
 */
package com.dravelin.featurePrint.zazzle.repositories;

import android.graphics.Bitmap;

import com.dravelin.featurePrint.zazzle.models.ZazzleResponseDto;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ZazzleRepository {
  /**
   * The Object return may be the coroutine suspension marker rather than the response itself.
   */
  Object uploadBitmap(@NotNull Bitmap bitmap,
      @NotNull Continuation<? super ZazzleResponseDto> $completion);

  @Nullable
  Object fetchCategory(@NotNull String baseUrl, @NotNull String imageId);
}
