/*
 * Lists the image orientations used for EXIF data and converts each one to an Android Matrix. It
 * builds a flip, a quarter turn or both on an IsotropicTransform2D, then transposes that
 * transform's 3x3 values into the result.
 */
package com.dravelin.common.utils.media.models;

import android.graphics.Matrix;

import com.dravelin.common.utils.math.models.IsotropicTransform2D;

public enum ImageOrientation {
  NORMAL,
  FLIP_HORIZONTAL,
  FLIP_VERTICAL,
  TRANSVERSE,
  TRANSPOSE,
  ROTATE_90,
  ROTATE_180,
  ROTATE_270;

  public Matrix toMatrix() {
    Matrix result = new Matrix();
    IsotropicTransform2D transform2D = new IsotropicTransform2D();
    transform2D.matrix.reset();

    switch (this) {
      // default shares NORMAL's branch, which leaves the identity matrix.
      default:
      case NORMAL:
        break;

      case FLIP_HORIZONTAL:
        transform2D.scale(-1, 1);
        break;

      case FLIP_VERTICAL:
        transform2D.scale(1, -1);
        break;

      case TRANSVERSE:
        transform2D.rotate(-90, 0, 0);
        transform2D.scale(-1, 1);
        break;

      case TRANSPOSE:
        transform2D.rotate(90, 0, 0);
        transform2D.scale(-1, 1);
        break;

      case ROTATE_90:
        transform2D.rotate(-90, 0, 0);
        break;

      case ROTATE_180:
        // Flipping both axes is the same as turning by 180 degrees, so no rotate call is needed.
        transform2D.scale(-1, -1);
        break;

      case ROTATE_270:
        transform2D.rotate(90, 0, 0);
        break;
    }

    float[] f = new float[9];
    float[] m = new float[9];
    transform2D.matrix.getValues(m);

    // Transpose the 3x3 matrix values.
    f[0] = m[Matrix.MSCALE_X];
    f[1] = m[Matrix.MSKEW_Y];
    f[2] = m[Matrix.MPERSP_0];
    f[3] = m[Matrix.MSKEW_X];
    f[4] = m[Matrix.MSCALE_Y];
    f[5] = m[Matrix.MPERSP_1];
    // Translation moves from m's last column into f's bottom row, while the perspective terms move
    // from the bottom row into the last column.
    f[6] = m[Matrix.MTRANS_X];
    f[7] = m[Matrix.MTRANS_Y];
    f[8] = m[Matrix.MPERSP_2];

    result.setValues(f);
    return result;
  }
}
