package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The animate part of a session state: anchors that hold parts of the image still, path arrows
 * that move it, geometric arrows with their selection, the motion type, the speed and the strokes
 * that freeze areas.
 */
public abstract class AnimateModel {
  public enum MotionType {
    LOOP,
    BOOMERANG
  }

  public abstract ImmutableList<PointF> getAnchors();

  public abstract ImmutableList<PathArrowModel> getPathArrows();

  public abstract ImmutableList<ImmutableList<PointF>> getGeometricArrows();

  public abstract GeometricArrowsInteraction getGeometricArrowsInteraction();

  public abstract MotionType getMotionType();

  public abstract float getSpeed();

  public abstract ImmutableList<StrokeData> getStrokes();

  public abstract Builder toBuilder();

  /**
   * Nothing drawn, loop motion at the default speed.
   */
  public static Builder builder() {
    return new $AutoValue_AnimateModel.Builder()
        .setAnchors(ImmutableList.of())
        .setPathArrows(ImmutableList.of())
        .setGeometricArrows(ImmutableList.of())
        .setGeometricArrowsInteraction(GeometricArrowsInteraction.defaultBuilder().build())
        .setMotionType(MotionType.LOOP)
        .setSpeed(0.5f)
        .setStrokes(ImmutableList.of());
  }

  public final AnimateModel withGeometricArrowsInteraction(GeometricArrowsInteraction interaction) {
    return toBuilder().setGeometricArrowsInteraction(interaction).build();
  }

  public abstract static class Builder {
    public abstract Builder setAnchors(List<PointF> anchors);

    public abstract Builder setPathArrows(List<PathArrowModel> pathArrows);

    public abstract Builder setGeometricArrows(List<ImmutableList<PointF>> geometricArrows);

    public abstract Builder setGeometricArrowsInteraction(GeometricArrowsInteraction interaction);

    public abstract Builder setMotionType(MotionType motionType);

    public abstract Builder setSpeed(float speed);

    public abstract Builder setStrokes(List<StrokeData> strokes);

    public abstract AnimateModel build();
  }
}
