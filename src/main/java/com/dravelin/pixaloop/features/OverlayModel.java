package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Immutable value; AutoValue_OverlayModel is its implementation.
 */
public abstract class OverlayModel {
  public static Builder builder() {
    return new $AutoValue_OverlayModel.Builder();
  }

  public abstract ImmutableList<OverlayItemModel> getOverlays();
  public abstract boolean getHasBaseMask();
  public abstract boolean getHasBaseMaskForElements();
  public abstract ImmutableList<StrokeData> getMaskStrokes();
  public abstract OverlayModel.Builder toBuilder();

  public abstract static class Builder {
    public abstract OverlayModel.Builder setOverlays(List<OverlayItemModel> overlays);
    public abstract OverlayModel.Builder setHasBaseMask(boolean hasBaseMask);
    public abstract OverlayModel.Builder setMaskStrokes(ImmutableList<StrokeData> maskStrokes);
    public abstract OverlayModel build();
  }
}
