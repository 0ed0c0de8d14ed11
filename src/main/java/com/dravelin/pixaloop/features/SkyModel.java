/*
 * Holds the sky tool's settings: the chosen sky's name, its video overlay, its mask strokes, and
 * the haze, ambient, details, opacity and speed levels. Values are fixed once built, and toBuilder
 * gives a copy to change.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import com.google.common.collect.ImmutableList;
import java.util.Optional;

/**
 * Immutable value; AutoValue_SkyModel is its implementation.
 */
public abstract class SkyModel {
  /** A new session's sky: no mask, no haze or ambient light, fully opaque, half speed. */
  public static Builder builder() {
    // Name and sky video are not preset here, and details takes whatever value setDetailsToDefault
    // assigns.
    return new $AutoValue_SkyModel.Builder()
        .setMaskStrokes(ImmutableList.of())
        .setHaze(0f)
        .setAmbient(0f)
        .setDetailsToDefault()
        .setOpacity(1f)
        .setSpeed(0.5f);
  }

  public abstract float getAmbient();
  public abstract float getDetails();
  public abstract float getHaze();
  public abstract ImmutableList<StrokeData> getMaskStrokes();
  /**
   * setName takes a plain String, but reading gives an Optional, so callers test for presence
   * first, as ProFeaturesDetector does before looking the name up in the pro skies.
   */
  public abstract Optional<String> getName();
  public abstract float getOpacity();
  public abstract OverlayItemModel getSkyVideoModel();
  public abstract float getSpeed();
  public abstract SkyModel.Builder toBuilder();

  public abstract static class Builder {
    public abstract SkyModel.Builder setName(String name);
    public abstract SkyModel.Builder setMaskStrokes(ImmutableList<StrokeData> maskStrokes);
    public abstract SkyModel.Builder setHaze(float haze);
    public abstract SkyModel.Builder setAmbient(float ambient);
    public abstract SkyModel.Builder setDetailsToDefault();
    public abstract SkyModel.Builder setOpacity(float opacity);
    public abstract SkyModel.Builder setSpeed(float speed);
    public abstract SkyModel.Builder setSkyVideoModel(OverlayItemModel skyVideoModel);
    public abstract SkyModel build();
  }
}
