/*
 * Refines a mask from a source image through a fixed chain of Imgproc calls with a 7x7 kernel,
 * overwriting mask in place and writing an intermediate stage to output.
 */
package com.dravelin.pixaloop.render.smoke;

import androidx.annotation.NonNull;

import com.dravelin.common.render.utils.AutoCloseableMatWrapper;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class SmokeMaskProcessor {
  public final static Point kernelAnchor = new Point(-1, -1);
  public final static Size blurSize = new Size(5, 5);

  static public void refineMask(@NonNull Mat source, @NonNull Mat mask, @NonNull Mat output) {
    final Mat kernel = Imgproc.k(
          new Size(7, 7));
    try (AutoCloseableMatWrapper ignored = new AutoCloseableMatWrapper(kernel))    {
      Imgproc.p(source, mask, 127.5, 255, Imgproc.THRESH_BINARY);
      Imgproc.b(mask, mask, blurSize, 5.0);
      Imgproc.i(mask, mask, kernel);
      // output is written before the last call changes mask again, so output and mask end up
      // holding different stages.
      Imgproc.l(mask, output, kernel);
      Imgproc.j(mask, mask, kernel, 1);
    }
  }
}
