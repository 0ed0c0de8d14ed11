/*
 * Holds one stroke of a mask brush, fixed once built. Lists of these make up the mask strokes of
 * the overlay and sky models. The id and both end points may be null, while the painter mode and
 * width are not marked nullable.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.edit.PainterMode;

import java.util.UUID;

/**
 * One brush stroke of a mask: its segment, whether it paints or erases, and its width.
 */
public abstract class StrokeData {
  /**
   * Can be null, so code that matches strokes by id must allow for a stroke without one.
   */
  @Nullable
  public abstract UUID getId();

  @Nullable
  public abstract PointF getStartPoint();

  @Nullable
  public abstract PointF getEndPoint();

  public abstract PainterMode getPainterMode();

  public abstract float getWidth();

  public abstract Builder toBuilder();

  /**
   * Presets nothing, so the mode and width come from the caller.
   */
  public static Builder builder() {
    return new $AutoValue_StrokeData.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setId(@Nullable UUID id);

    public abstract Builder setStartPoint(@Nullable PointF startPoint);

    public abstract Builder setEndPoint(@Nullable PointF endPoint);

    public abstract Builder setPainterMode(PainterMode painterMode);

    public abstract Builder setWidth(float width);

    public abstract StrokeData build();
  }
}
