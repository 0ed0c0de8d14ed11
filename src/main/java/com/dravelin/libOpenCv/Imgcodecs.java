/*
 * Saves a Mat to a file and loads one back; read may return null instead of a Mat.
 */
package com.dravelin.libOpenCv;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Mat;

public interface Imgcodecs {
    void write(@NotNull Mat mat, @NotNull File file);

    @Nullable
    Mat read(@NotNull File file);
}
