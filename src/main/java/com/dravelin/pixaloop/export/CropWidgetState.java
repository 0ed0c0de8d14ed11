package com.dravelin.pixaloop.export;

import android.graphics.Rect;

/**
 * Snapshot of the crop in integer pixel rects, built by CropController.publishState. This Builder
 * declares nothing; the fields live in AutoValue_CropWidgetState.Builder.
 */
@com.google.auto.value.AutoValue
public abstract class CropWidgetState {

  /**
   * The crop rect.
   */
  public abstract Rect getCropRect();

  /**
   * The visible content viewport rect.
   */
  public abstract Rect getVisibleContentViewPortRect();

  /**
   * The translation of the crop along the X axis.
   */
  public abstract int getTranslationX();

  /**
   * The translation of the crop along the Y axis.
   */
  public abstract int getTranslationY();

  @com.google.auto.value.AutoValue.Builder
  public abstract static class Builder {}
}
