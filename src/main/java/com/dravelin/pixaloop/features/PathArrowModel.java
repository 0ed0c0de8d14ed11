/*
 * Holds one arrow drawn along a path: its ordered points and a step length, fixed once built. The
 * builder is the only way to make one.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;
import com.google.common.collect.ImmutableList;

/**
 * Immutable value; AutoValue_PathArrowModel is its implementation.
 */
public abstract class PathArrowModel {
  /**
   * Presets nothing, so both the points and the step length must be given.
   */
  public static Builder builder() {
    return new $AutoValue_PathArrowModel.Builder();
  }

  public abstract ImmutableList<PointF> getArrowPoints();
  public abstract float getStepLength();

  public abstract static class Builder {
    public abstract PathArrowModel.Builder setArrowPoints(ImmutableList<PointF> arrowPoints);
    public abstract PathArrowModel.Builder setStepLength(float stepLength);
    public abstract PathArrowModel build();
  }
}
