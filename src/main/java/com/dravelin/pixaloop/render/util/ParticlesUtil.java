/*
 * Offers two static helpers for particle rendering: computeScale derives a float scale from the
 * render size and the fixed defaultSize area, and smoothImage runs a fixed-length sequence of
 * OpenCV passes over an image of the checked type, building its result in a separate Mat that it
 * returns to the caller.
 */
package com.dravelin.pixaloop.render.util;

import com.google.common.base.Preconditions;
import com.google.common.math.DoubleMath;
import com.dravelin.common.render.types.Size;
import com.dravelin.common.render.utils.CVPreconditions;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

/**
 * Shared Utilities for particle rendering.
 */
public final class ParticlesUtil {

  /**
   * Reference area for computeScale: 1416 × 1824 = 2,582,784.
   */
  public static final Size defaultSize =
      Size.builder()
          .setWidth(1416)
          .setHeight(1824)
          .build();

  /**  Computes scale factor for particle model to be rendered according to output size */
  public static float computeScale(com.dravelin.common.render.render_types.Size renderSize,
      com.dravelin.common.render.render_types.Size modelTextureSize) {
    // A zero width or height would make an area zero and drive the divisions below to infinity or
    // NaN.
    Preconditions.r(renderSize.getWidth() > 0 && renderSize.getHeight() > 0);
    Preconditions.r(
        modelTextureSize.getWidth() > 0 && modelTextureSize.getHeight() > 0);

    // The model scale is relative to the render area, and is then scaled by the default output
    // area compared to the model texture area.
    final var renderArea = (float) renderSize.getWidth() * renderSize.getHeight();
    // modelScale equals 0.0625 × modelArea / renderArea, so the model area cancels in the return
    // value, leaving 161,424 / renderArea up to float rounding: a 1416×1824 render gives 0.0625
    // and a 708×912 render gives 0.25.
    final var modelScale =
        0.0625f / (renderArea / (modelTextureSize.getHeight() * modelTextureSize.getWidth()));
    final float defaultArea = defaultSize.getHeight() * defaultSize.getWidth();
    return defaultArea / (modelTextureSize.getHeight() * modelTextureSize.getWidth())
        * modelScale;
  }

  /** Applies Gaussian blur based smoothing to the given image. */
  public static Mat smoothImage(Mat originalImage) {
    CVPreconditions.requireCvType(originalImage, CvType.a);

    final var smoothImage = new Mat();
    final var buffer = new Mat();
    try {
      final int boundaryPrecision = 10;
      final int smallStepCount = 1;
      final int stableCount = 7;
      final var smallStepsIterations = Math.max(boundaryPrecision, smallStepCount);
      final var halfwayPoint = Math.min(Math.max(stableCount, 0), smallStepsIterations - 1);
      final double originalSize = Math.min(originalImage.w(), originalImage.d());
      // With the fixed constants smallStepsIterations is 10 and halfwayPoint is 7, so with q the
      // rounded log quotient, steps = max(q − 7, 1) and startSmallSteps = max(q − 10, 0).
      // startSmallSteps is therefore always below steps, and buffer is always prepared before it
      // is read after the loop; q = 11 gives 4 passes with passes 1 to 3 entering the inner
      // branch, and q ≤ 8 gives one pass that enters it.
      final var steps =
          Math.max(
              (int) Math.round(Math.log(originalSize) / DoubleMath.a) - halfwayPoint,
              1);
      final var startSmallSteps =
          Math.max(
              (int) Math.round(Math.log(originalSize) / DoubleMath.a) - smallStepsIterations,
              0);
      // The 1/255.0 here and the 255.0 applied to buffer after the loop are reciprocal factors.
      originalImage.f(smoothImage, 5, 1 / 255.0);

      var kernel = new org.opencv.core.Size(5.0, 5.0);
      var sigma = new org.opencv.core.Size(0.0, 0.0);

      for (int i = 0; i < steps; i++) {
        Imgproc.b(smoothImage, smoothImage, kernel, 0.0);
        Imgproc.n(smoothImage, smoothImage, sigma);

        if (i >= startSmallSteps) {
          // True only on the first pass that enters this branch, so buffer is prepared once and
          // carried across the later passes.
          if (i == startSmallSteps) {
            buffer.i(smoothImage.y(), smoothImage.C());
            buffer.x(new Scalar(0.0));
          }

          final var scharr = new Mat();
          Imgproc.c(smoothImage, scharr);
          final var laplacian = scharr.p(smoothImage);
          scharr.v();
          Imgproc.p(laplacian, laplacian, -0.05f, 0.0, 2);

          Core.c(laplacian, new Scalar(0.05f), laplacian);
          Core.o(laplacian, new Scalar(-50f), laplacian);

          Imgproc.p(laplacian, laplacian, 1.0, 0.0, 2);
          Imgproc.o(laplacian, laplacian, buffer.y());

          Core.b(buffer, laplacian, buffer);

          laplacian.v();

          Imgproc.p(buffer, buffer, 1.0, 0.0, 2);
        }
      }

      final var res = new Mat();
      buffer.f(res, 0, 255.0);

      Imgproc.o(res, res, originalImage.y());
      return res;
    } finally {
      // Runs even when a step throws; res is left out because it goes to the caller.
      smoothImage.v();
      buffer.v();
    }
  }
}
