package com.dravelin.libState;

/** Enum for the supported features. */
public enum Feature {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  CANVAS,
  LAYER,
  CROP,
  BRUSH,
  SELECTABLE_FACES,
}
