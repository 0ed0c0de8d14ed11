/*
 * Converts between Android Bitmaps and OpenCV Mats, writing into the second argument in each
 * direction.
 */
package com.dravelin.libOpenCv;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Mat;

public interface OpenCvUtils {
    void matToBitmap(@NotNull Mat mat, @NotNull Bitmap bitmap);

    void bitmapToMat(@NotNull Bitmap bitmap, @NotNull Mat mat);
}
