/*
 * Checks that two OpenCV images are both 8-bit four-channel, then passes their native addresses to
 * a native routine that fills a newly allocated 256 by 16 four-channel Mat. The method returns
 * that Mat to the caller. Nothing is cached between calls.
 */
package com.dravelin.tech_transfer.color_transfer;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import java.util.Objects;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class ColorTransferProcessor {

  public static Mat createTransferLut(@NonNull final Mat input, @NonNull final Mat reference) {
    Objects.requireNonNull(input);
    Objects.requireNonNull(reference);

    // A wrong type in either Mat throws IllegalArgumentException before any native code runs, and
    // the message names both the expected and the actual type.
    Preconditions.checkArgument(input.type() == CvType.CV_8UC4,
        "Input mat must have type %s, got %s", CvType.typeToString(CvType.CV_8UC4),
            CvType.typeToString(input.type()));

    Preconditions.checkArgument(reference.type() == CvType.CV_8UC4,
        "Reference mat must have type %s, got %s", CvType.typeToString(CvType.CV_8UC4),
            CvType.typeToString(reference.type()));

    // 256 x 16 lookup table, filled in by the native side.
    final Mat lut = new Mat(256, 16, CvType.CV_8UC4);

    // Tuning is fixed here: luma strength 0.2 and a 10 by 32 tile grid, so callers cannot change
    // it.
    _generateLUT(input.nativeObj, reference.nativeObj, 0.2F, 10, 32, lut.nativeObj);

    return lut;
  }

  private static native void _generateLUT(final long inputAddr, final long referenceAddr,
      final float lumaStrength,
      final int miniHistTileRows,
      final int miniHistTileCols,
      final long lutAddr);
}
