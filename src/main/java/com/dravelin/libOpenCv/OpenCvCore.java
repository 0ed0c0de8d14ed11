/*
 * Interface over core Mat operations on OpenCV types: copying, bordering, channel merge and split,
 * averaging, flipping, masked fill, counting non-zero values and inversion. Methods with a dst
 * parameter write their result into a Mat the caller supplies.
 */
package com.dravelin.libOpenCv;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public interface OpenCvCore {
    void copyTo(@NotNull Mat src, @NotNull Mat dst);

    void copyMakeBorder(@NotNull Mat src, @NotNull Mat dst, int top, int bottom, int left, int right);

    void merge(@NotNull List<? extends Mat> mats, @NotNull Mat dst);

    /**
     * Fills the caller-provided dst list rather than returning a new one.
     */
    void split(@NotNull Mat src, @NotNull List<Mat> dst);

    @NotNull
    Scalar mean2(@NotNull Mat mat);

    void flip(@NotNull Mat src, @NotNull Mat dst, int flipCode);

    void setTo(@NotNull Mat mat, @NotNull Scalar color, @NotNull Mat mask);

    int countNonZero(@NotNull Mat mat);

    void invert(@NotNull Mat mat, @NotNull Mat dst);

    public enum FlipAxis {
        VERTICAL,
        HORIZONTAL,
        BOTH
    }
}
