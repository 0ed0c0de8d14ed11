/*
 * Lists the reasons a snapshot can be taken, and gives each reason four fixed flags: whether it is
 * undoable, which overlay mode applies, whether it is coalescable and whether it is auto-saved.
 * The private constructor sets the flags once, and callers read them directly through public final
 * fields. getShouldPreProcess derives a fifth answer from identity alone.
 */
package com.dravelin.libProcessor.preprocess;

import org.jetbrains.annotations.NotNull;

public enum SnapshotReason {
  /**
   * NONE is the only reason that is neither undoable nor pre-processed, and it keeps the FULL
   * overlay.
   */
  NONE(false, OverlayMode.FULL, false, false),
  LAYER_NEW(true, OverlayMode.FULL, false, false),
  LAYER_REPLACE(true, OverlayMode.FULL, false, false),
  LAYER_DUPLICATE(false, OverlayMode.FULL, false, false),
  LAYER_CHANGE_ORDER(false, OverlayMode.FULL, false, false),
  LAYER_TRANSFORM(false, OverlayMode.FULL, false, false),
  /**
   * Most entries from here on use OverlayMode.NONE and are both coalescable and auto-saved.
   */
  FILTER(true, OverlayMode.NONE, true, true),
  BACKGROUND_REMOVAL(true, OverlayMode.NONE, true, true),
  CUTOUT(true, OverlayMode.NONE, true, true),
  ADJUST(true, OverlayMode.NONE, true, true),
  CROP(true, OverlayMode.NONE, true, true),
  /**
   * UNCROP and AI_TRANSFORM through AI_TRANSFORM_MASK are the only four TRANSFORMER_ONLY entries,
   * and each is undoable and auto-saved but not coalescable.
   */
  UNCROP(true, OverlayMode.TRANSFORMER_ONLY, false, true),
  /**
   * CANVAS_TRANSFORM and BRUSH are coalescable and auto-saved but not undoable.
   */
  CANVAS_TRANSFORM(false, OverlayMode.FULL, true, true),
  BRUSH(false, OverlayMode.NONE, true, true),
  AI_VANISH(true, OverlayMode.NONE, true, true),
  AUTO_ADJUST(true, OverlayMode.NONE, true, true),
  SKY_REPLACEMENT(true, OverlayMode.NONE, true, true),
  /**
   * Unlike its NONE-overlay neighbours, DOUBLE_EXPOSURE is auto-saved but not coalescable.
   */
  DOUBLE_EXPOSURE(true, OverlayMode.NONE, false, true),
  COLORIZE(true, OverlayMode.NONE, true, true),
  SUPER_RES(true, OverlayMode.NONE, true, true),
  AI_FILTER(true, OverlayMode.NONE, true, true),
  AI_TRANSFORM(true, OverlayMode.TRANSFORMER_ONLY, false, true),
  AI_TRANSFORM_PROP(true, OverlayMode.TRANSFORMER_ONLY, false, true),
  AI_TRANSFORM_MASK(true, OverlayMode.TRANSFORMER_ONLY, false, true),
  AI_TRANSFORM_RESULTS(true, OverlayMode.NONE, true, true),
  /**
   * FACE_SWAP has the same flags as LAYER_NEW and LAYER_REPLACE: undoable, FULL overlay, and
   * neither coalescable nor auto-saved.
   */
  FACE_SWAP(true, OverlayMode.FULL, false, false);

  public final boolean isUndoable;

  @NotNull
  public final OverlayMode overlayMode;

  public final boolean isCoalescable;

  public final boolean isAutoSaved;

  /**
   * Whether a snapshot taken for this reason has its layer's texture pre-processed: every reason
   * but NONE (the pre-processing use case itself checks that the texture changed).
   */
  public boolean getShouldPreProcess() {
    return this != NONE;
  }

  /**
   * The arguments go in the order isUndoable, overlayMode, isCoalescable, isAutoSaved, so swapping
   * the two trailing booleans in an entry would still compile but would change its flags.
   */
  private SnapshotReason(boolean isUndoable, OverlayMode overlayMode, boolean isCoalescable,
      boolean isAutoSaved) {
    this.isUndoable = isUndoable;
    this.overlayMode = overlayMode;
    this.isCoalescable = isCoalescable;
    this.isAutoSaved = isAutoSaved;
  }
}
