/*
 * Holds shared constant 3x3 color matrices: IDENTITY, built with Matrix3f's no-argument
 * constructor, and colorSpaceMatrix, built from nine fixed coefficients.
 */
package com.dravelin.common.video_engine.drawers;

import com.dravelin.common.render.gpu.Matrix3f;

import org.jetbrains.annotations.NotNull;

public final class ColorTransformations {
    @NotNull
    public final static ColorTransformations INSTANCE = new ColorTransformations();
    @NotNull
    public final static Matrix3f IDENTITY = new Matrix3f();
    @NotNull
    public final static Matrix3f colorSpaceMatrix = new Matrix3f(new float []{
            1.6605f, -.1246f, -.0182f ,
        -.5876f, 1.1329f, -.1006f ,
         -.0728f,   -.0083f, 1.1187f
        });
}
