/*
 * Animator evaluator that blends two isotropic transforms entry by entry over their 3x3 matrices
 * and wraps the blended matrix in a new transform.
 */
package com.dravelin.common.render.utils;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import com.dravelin.common.utils.math.models.IsotropicTransform2D;

import unnamed.CompatHelpers;

/**
 * Interpolates between two {@link IsotropicTransform2D} instances.
 */
public class IsotropicTransform2DEvaluator implements TypeEvaluator {
  @Override
  public final Object evaluate(float t, Object startValue, Object endValue) {
    IsotropicTransform2D startTransform = (IsotropicTransform2D)startValue;
    IsotropicTransform2D endTransform = (IsotropicTransform2D)endValue;

    float[] resultValues = new float[9];

    float[] startValues = new float[9];
    startTransform.matrix.getValues(startValues);
    float[] endValues = new float[9];
    endTransform.matrix.getValues(endValues);

    for (int i = 0; i < 9; i++) {
      // Each of the nine entries is computed from its end and start values, with t clamped to
      // [0,1]. An overshooting interpolator value such as t = 1.2 is therefore treated as t = 1.
      resultValues[i] = CompatHelpers.scaleAndOffset(endValues[i], startValues[i], MathUtils.clamp(t, 0, 1), startValues[i]);
    }

    Matrix newMatrix = new Matrix();
    newMatrix.setValues(resultValues);

    return new IsotropicTransform2D(newMatrix);
  }
}
