/*
 * Creates Mat instances, either with no arguments or from a ByteBuffer and a width.
 */
package com.dravelin.libOpenCv;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Mat;

public interface MatFactory {
    @NotNull
    Mat create();

    @NotNull
    Mat createFromBuffer(int width, @NotNull ByteBuffer data);
}
