/*
 * Immutable record of the points collected by one path gesture and a readiness flag, which the
 * controller sets once a point is added to a path that already had two. The given list is copied
 * into an ImmutableList, and equality and hashing compare both the points and the flag.
 */
package com.dravelin.pixaloop.edit.animate;

import android.graphics.PointF;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public class AnimateControllerPathState {

  public final ImmutableList<PointF> points;
  public final boolean isReady;

  public AnimateControllerPathState() {
    points = ImmutableList.of();
    isReady = false;
  }

  public AnimateControllerPathState(List<PointF> newPoints, boolean isReady) {
    points = ImmutableList.copyOf(newPoints);
    this.isReady = isReady;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AnimateControllerPathState that = (AnimateControllerPathState) obj;
    return !(isReady != that.isReady || !Objects.equals(points, that.points));
  }

  @Override
  public final int hashCode() {
    return Objects.hash(points, isReady);
  }
}
