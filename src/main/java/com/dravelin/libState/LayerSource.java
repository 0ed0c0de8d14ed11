package com.dravelin.libState;

/** An enum which represents the source of a newly added layer by the user. */
public enum LayerSource {
  /**
   * Declaration order fixes each constant's ordinal(), so insert new sources at the end.
   */
  GALLERY,
  AI,
  SHARE,
}
