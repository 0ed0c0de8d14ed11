/*
 * Contract for producing an OpenCV Mat from an input Mat and a target Size.
 */
package com.dravelin.libUtil.mat;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Mat;
import org.opencv.core.Size;

public abstract interface Resizer {
    
    @NotNull
    public abstract Mat resize(@NotNull Mat img, @NotNull Size size);
}
