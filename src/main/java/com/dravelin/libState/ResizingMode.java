package com.dravelin.libState;

/** This enum class represents the possible resizing modes this module supports. */
public enum ResizingMode {
  /**
   * Has no explicit codes, unlike BlendingMode, so ordinal() follows this declaration order.
   */
  NONE,
  STRETCH,
  ASPECT_FIT,
  ASPECT_FILL
}
