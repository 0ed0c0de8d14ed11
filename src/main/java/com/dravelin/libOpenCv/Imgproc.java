/*
 * Interface over image operations on OpenCV types, plus loading a Bitmap from an app asset. Blur,
 * resize, convertColor, threshold and applyCustomFilter return nothing and write their results
 * into a caller-supplied dst Mat.
 */
package com.dravelin.libOpenCv;

import android.content.Context;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;

public interface Imgproc {
    @NotNull
    CLAHE createClahe();

    void blur(@NotNull Mat src, @NotNull Mat dst, @NotNull Size kSize);

    void resize(@NotNull Mat src, @NotNull Mat dst, @NotNull Size newShape);

    void convertColor(@NotNull Mat src, @NotNull Mat dst, int code);

    @NotNull
    Rect boundingRect2(@NotNull Mat mask);

    void threshold(@NotNull Mat src, @NotNull Mat dst, double threshold);

    void applyCustomFilter(@NotNull Mat src, @NotNull Mat dst, @NotNull Mat kernel, int ddepth, double offset);

    /**
     * Non-null by contract, so an implementation must return a Bitmap or throw when the asset
     * cannot be loaded.
     */
    @NotNull
    Bitmap loadBitmapFromAsset(@NotNull Context context, @NotNull String assetPath);
}
