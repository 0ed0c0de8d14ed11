/*
 * Pairs a list of PointF positions with a float step length as an immutable value with
 * content-based equality and hashing, built through a Builder that requires both. This class
 * defines no toBuilder and its Builder has only the default constructor, so a Builder starts empty
 * and both setters must run before build.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import com.google.common.collect.ImmutableList;

abstract class $AutoValue_PathArrowModel extends PathArrowModel {

  public final ImmutableList<PointF> arrowPoints;
  public final float stepLength;

  public $AutoValue_PathArrowModel(
      ImmutableList<PointF> arrowPoints,
      float stepLength) {
    if (arrowPoints == null) {
      throw new NullPointerException("Null arrowPoints");
    }
    // The list is held as given; PointF objects are mutable, so changing one after construction
    // changes what equals and hashCode see.
    this.arrowPoints = arrowPoints;
    this.stepLength = stepLength;
  }

  @Override
  public final ImmutableList<PointF> getArrowPoints() {
    return arrowPoints;
  }

  @Override
  public final float getStepLength() {
    return stepLength;
  }

  @Override
  public final String toString() {
    return "PathArrowModel{"
        + "arrowPoints=" + arrowPoints + ", "
        + "stepLength=" + stepLength
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PathArrowModel) {
      PathArrowModel that = (PathArrowModel) o;
      // Point lists match only with the same size and equal points in the same order; stepLength
      // uses bit comparison, so NaN equals NaN.
      return (this.arrowPoints.equals(that.getArrowPoints())
          && (Float.floatToIntBits(this.stepLength) == Float.floatToIntBits(that.getStepLength())));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= arrowPoints.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(stepLength);
    return h$;
  }

  public static final class Builder extends PathArrowModel.Builder {
    public ImmutableList<PointF> arrowPoints;
    public Float stepLength;
    @Override
    public final PathArrowModel.Builder setArrowPoints(ImmutableList<PointF> arrowPoints) {
      // Unlike setStepLength, this rejects null immediately, so a null list fails at the call
      // rather than at build.
      if (arrowPoints == null) {
        throw new NullPointerException("Null arrowPoints");
      }
      this.arrowPoints = arrowPoints;
      return this;
    }
    @Override
    public final PathArrowModel.Builder setStepLength(float stepLength) {
      this.stepLength = stepLength;
      return this;
    }
    @Override
    public final PathArrowModel build() {
      String missing = "";
      if (this.arrowPoints == null) {
        missing += " arrowPoints";
      }
      if (this.stepLength == null) {
        missing += " stepLength";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PathArrowModel(
          this.arrowPoints,
          this.stepLength);
    }
  }

}
