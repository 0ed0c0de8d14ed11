package com.dravelin.pixaloop.features;

/**
 * A part of the session state that the user can switch on by choosing an item.
 */
public interface ActivableFeature {
  /**
   * True when the user chose audio in this part. Parts without audio never have a selection.
   */
  default boolean hasAudioSelection() {
    return false;
  }
}
