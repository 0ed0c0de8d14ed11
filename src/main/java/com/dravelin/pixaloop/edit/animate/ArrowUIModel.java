/*
 * Value type for one arrow: flat x, y lists for its points and both Bézier control-point lists,
 * plus a list of model points.
 */
package com.dravelin.pixaloop.edit.animate;

import android.graphics.PointF;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

@AutoValue
public abstract class ArrowUIModel {
  public abstract ImmutableList<Double> getArrowPoints();

  public abstract ImmutableList<Double> getFirstControlPoints();

  public abstract ImmutableList<Double> getSecondControlPoints();

  public abstract ImmutableList<PointF> getModelPoints();
}
