/*
 * Immutable holder for one arrow's coordinate lists, checked for null when constructed and
 * compared and hashed by content. arrowPoints, firstControlPoints and secondControlPoints are
 * required; modelPoints may be null. The constructor is the only way to set the fields, and
 * nothing here changes them afterwards.
 */
package com.dravelin.pixaloop.edit.animate;

import android.graphics.PointF;

import com.google.common.collect.ImmutableList;

final class AutoValue_ArrowUIModel extends ArrowUIModel {

  public final ImmutableList<Double> arrowPoints;
  public final ImmutableList<Double> firstControlPoints;
  public final ImmutableList<Double> secondControlPoints;
  public final ImmutableList<PointF> modelPoints;

  public AutoValue_ArrowUIModel(
      ImmutableList<Double> arrowPoints,
      ImmutableList<Double> firstControlPoints,
      ImmutableList<Double> secondControlPoints,
      ImmutableList<PointF> modelPoints) {
    // Each required list is checked just before it is stored, so a null throws a
    // NullPointerException naming the first null argument in parameter order.
    if (arrowPoints == null) {
      throw new NullPointerException("Null arrowPoints");
    }
    this.arrowPoints = arrowPoints;
    if (firstControlPoints == null) {
      throw new NullPointerException("Null firstControlPoints");
    }
    this.firstControlPoints = firstControlPoints;
    if (secondControlPoints == null) {
      throw new NullPointerException("Null secondControlPoints");
    }
    this.secondControlPoints = secondControlPoints;
    this.modelPoints = modelPoints;
  }

  @Override
  public ImmutableList<Double> getArrowPoints() {
    return arrowPoints;
  }

  @Override
  public ImmutableList<Double> getFirstControlPoints() {
    return firstControlPoints;
  }

  @Override
  public ImmutableList<Double> getSecondControlPoints() {
    return secondControlPoints;
  }

  @Override
  public ImmutableList<PointF> getModelPoints() {
    return modelPoints;
  }

  @Override
  public String toString() {
    return "ArrowUIModel{"
        + "arrowPoints=" + arrowPoints + ", "
        + "firstControlPoints=" + firstControlPoints + ", "
        + "secondControlPoints=" + secondControlPoints + ", "
        + "modelPoints=" + modelPoints
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArrowUIModel) {
      ArrowUIModel that = (ArrowUIModel) o;
      // The three required lists are compared directly, and modelPoints counts as equal when both
      // sides are null. Any ArrowUIModel is accepted and read through its getters, so instances of
      // other subclasses with the same lists compare equal.
      return this.arrowPoints.equals(that.getArrowPoints())
          && this.firstControlPoints.equals(that.getFirstControlPoints())
          && this.secondControlPoints.equals(that.getSecondControlPoints())
          && (this.modelPoints == null
              ? that.getModelPoints() == null
              : this.modelPoints.equals(that.getModelPoints()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as equals: multiply by 1000003 and XOR in each list's hash in field
    // order, with a null modelPoints adding 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= arrowPoints.hashCode();
    h$ *= 1000003;
    h$ ^= firstControlPoints.hashCode();
    h$ *= 1000003;
    h$ ^= secondControlPoints.hashCode();
    h$ *= 1000003;
    h$ ^= (modelPoints == null) ? 0 : modelPoints.hashCode();
    return h$;
  }

}
