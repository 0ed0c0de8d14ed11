/*
 * Holds a layer of overlay items together with its base-mask flags and the brush strokes that make
 * up its mask. Instances never change. withStroke and withItem return changed copies built through
 * toBuilder and leave the receiver as it was.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value; AutoValue_OverlayModel is its implementation.
 */
public abstract class OverlayModel {
  /** No overlays and no base masks. */
  public static Builder builder() {
    // The elements flag is assigned on the implementation's builder directly because the abstract
    // Builder has no setter for it. setHasBaseMask then goes through the public setter, so both
    // flags start false.
    $AutoValue_OverlayModel.Builder builder = new $AutoValue_OverlayModel.Builder();
    builder.hasBaseMaskForElements = false;
    return builder.setHasBaseMask(false);
  }

  public abstract ImmutableList<OverlayItemModel> getOverlays();
  public abstract boolean getHasBaseMask();
  public abstract boolean getHasBaseMaskForElements();
  public abstract ImmutableList<StrokeData> getMaskStrokes();
  public abstract OverlayModel.Builder toBuilder();

  /** This model with the stroke added to its mask. */
  public final OverlayModel withStroke(StrokeData stroke) {
    // A null stroke list counts as empty, so adding a first stroke yields a list holding just that
    // stroke.
    ImmutableList<StrokeData> strokes = getMaskStrokes() == null ? ImmutableList.of() : getMaskStrokes();
    return toBuilder().setMaskStrokes(
        new ImmutableList.Builder<StrokeData>().addAll(strokes).add(stroke).build()).build();
  }

  /** This model with the overlay at index replaced by item. */
  public final OverlayModel withItem(OverlayItemModel item, Integer index) {
    // Copies the overlays into a mutable list. set throws IndexOutOfBoundsException when index is
    // outside 0 to size minus 1, and a null index throws NullPointerException on unboxing.
    List<OverlayItemModel> overlays = new ArrayList<>(getOverlays());
    overlays.set(index, item);
    return toBuilder().setOverlays(overlays).build();
  }

  public abstract static class Builder {
    public abstract OverlayModel.Builder setOverlays(List<OverlayItemModel> overlays);
    public abstract OverlayModel.Builder setHasBaseMask(boolean hasBaseMask);
    public abstract OverlayModel.Builder setMaskStrokes(ImmutableList<StrokeData> maskStrokes);
    public abstract OverlayModel build();
  }
}
