/*
 * Holds a list of overlay entries, two boolean mask flags and an optional list of mask strokes as
 * an immutable value, with a Builder to assemble or copy it. overlays defaults to an empty list at
 * build time, the two flags must be set before build, and maskStrokes may stay null. Equality and
 * hashing cover all four properties, comparing list contents element by element.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.List;

abstract class $AutoValue_OverlayModel extends OverlayModel {

  public final ImmutableList<OverlayItemModel> overlays;
  public final boolean hasBaseMask;
  public final boolean hasBaseMaskForElements;
  public final @Nullable ImmutableList<StrokeData> maskStrokes;

  public $AutoValue_OverlayModel(
      ImmutableList<OverlayItemModel> overlays,
      boolean hasBaseMask,
      boolean hasBaseMaskForElements,
      @Nullable ImmutableList<StrokeData> maskStrokes) {
    // Unlike the Builder, which substitutes an empty list, a direct constructor call with null
    // overlays fails here.
    if (overlays == null) {
      throw new NullPointerException("Null overlays");
    }
    this.overlays = overlays;
    this.hasBaseMask = hasBaseMask;
    this.hasBaseMaskForElements = hasBaseMaskForElements;
    this.maskStrokes = maskStrokes;
  }

  @Override
  public final ImmutableList<OverlayItemModel> getOverlays() {
    return overlays;
  }

  @Override
  public final boolean getHasBaseMask() {
    return hasBaseMask;
  }

  @Override
  public final boolean getHasBaseMaskForElements() {
    return hasBaseMaskForElements;
  }

  @Nullable
  @Override
  public final ImmutableList<StrokeData> getMaskStrokes() {
    return maskStrokes;
  }

  @Override
  public final String toString() {
    return "OverlayModel{"
        + "overlays=" + overlays + ", "
        + "hasBaseMask=" + hasBaseMask + ", "
        + "hasBaseMaskForElements=" + hasBaseMaskForElements + ", "
        + "maskStrokes=" + maskStrokes
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OverlayModel) {
      OverlayModel that = (OverlayModel) o;
      return (this.overlays.equals(that.getOverlays()))
           && (this.hasBaseMask == that.getHasBaseMask())
           && (this.hasBaseMaskForElements == that.getHasBaseMaskForElements())
           && (this.maskStrokes == null ? that.getMaskStrokes() == null : this.maskStrokes.equals(that.getMaskStrokes()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= overlays.hashCode();
    h$ *= 1000003;
    // Flags hash to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= hasBaseMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasBaseMaskForElements ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (maskStrokes == null) ? 0 : maskStrokes.hashCode();
    return h$;
  }

  @Override
  public final OverlayModel.Builder toBuilder() {
    return new $AutoValue_OverlayModel.Builder(this);
  }

  public static final class Builder extends OverlayModel.Builder {
    public ImmutableList<OverlayItemModel> overlays;
    /**
     * Boxed so null marks a flag not yet set; a primitive would default to false and hide a
     * missing call.
     */
    public Boolean hasBaseMask;
    public Boolean hasBaseMaskForElements;
    public ImmutableList<StrokeData> maskStrokes;
    public Builder() {
    }
    public Builder(OverlayModel source) {
      // Lists are reused as the source's getters return them; both are ImmutableList, so the lists
      // themselves cannot change afterwards.
      this.overlays = source.getOverlays();
      this.hasBaseMask = source.getHasBaseMask();
      this.hasBaseMaskForElements = source.getHasBaseMaskForElements();
      this.maskStrokes = source.getMaskStrokes();
    }
    @Override
    public final OverlayModel.Builder setOverlays(List<OverlayItemModel> overlays) {
      // copyOf takes a snapshot, so later changes to the caller's list do not reach the model; it
      // throws NullPointerException for a null list or any null element.
      this.overlays = ImmutableList.copyOf(overlays);
      return this;
    }
    @Override
    public final OverlayModel.Builder setHasBaseMask(boolean hasBaseMask) {
      this.hasBaseMask = hasBaseMask;
      return this;
    }
    @Override
    public final OverlayModel.Builder setMaskStrokes(@Nullable ImmutableList<StrokeData> maskStrokes) {
      this.maskStrokes = maskStrokes;
      return this;
    }
    @Override
    public final OverlayModel build() {
      // Defaulting here means overlays is never reported missing: once both flags are set, a
      // Builder that never received overlays builds a model with an empty list.
      if (this.overlays == null) {
        this.overlays = ImmutableList.of();
      }
      String missing = "";
      if (this.hasBaseMask == null) {
        missing += " hasBaseMask";
      }
      if (this.hasBaseMaskForElements == null) {
        missing += " hasBaseMaskForElements";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OverlayModel(
          this.overlays,
          this.hasBaseMask,
          this.hasBaseMaskForElements,
          this.maskStrokes);
    }
  }

}
