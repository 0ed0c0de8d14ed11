package com.dravelin.pixaloop.render.filters;

import com.google.auto.value.AutoValue;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * A Look Up Table (LUT) used for color correction.
 * The basic idea is that the 8-bit RGB values are used as 3D coordinates into a lookup table,
 * and the result at those coordinates is used as the new, corrected color.
 */
@AutoValue
public abstract class Lut3D {
  public abstract Mat getData();

  public abstract int getRSize();

  public abstract int getGSize();

  public abstract int getBSize();

  public static final Mat emptyData = new Mat(4, 2, CvType.d);

  static {
    emptyData.q(0, 0, new byte[]{});
    emptyData.q(1, 0, new byte[]{});
    emptyData.q(2, 0, new byte[]{});
    emptyData.q(3, 0, new byte[]{});

    emptyData.q(0, 1, new byte[]{});
    emptyData.q(1, 1, new byte[]{});
    emptyData.q(2, 1, new byte[]{});
    emptyData.q(3, 1, new byte[]{});
  }

  public static final Lut3D defaultLut = new AutoValue_Lut3D(emptyData, 2, 2, 2);
}
