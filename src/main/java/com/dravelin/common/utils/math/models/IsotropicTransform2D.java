package com.dravelin.common.utils.math.models;

import android.graphics.Matrix;
import android.graphics.PointF;

/** A 2D transform of rotations, uniform scales, flips and translations, kept as a Matrix. */
public class IsotropicTransform2D {
  public final Matrix matrix;

  public IsotropicTransform2D() {
    this(new Matrix());
  }

  public IsotropicTransform2D(Matrix matrix) {
    this.matrix = matrix;
  }

  /** Follows the current transform with a scale about the origin. */
  public IsotropicTransform2D scale(float sx, float sy) {
    matrix.postScale(sx, sy);
    return this;
  }

  /** Follows the current transform with a rotation of {@code degrees} about (px, py). */
  public IsotropicTransform2D rotate(float degrees, float px, float py) {
    matrix.postRotate(degrees, px, py);
    return this;
  }

  public PointF mapPoint(float x, float y) {
    float[] point = {x, y};
    matrix.mapPoints(point);
    return new PointF(point[0], point[1]);
  }
}
