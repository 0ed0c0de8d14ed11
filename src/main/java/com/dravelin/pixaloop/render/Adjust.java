/*
 * Holds two constant 4x4 matrices, named for RGB-to-YIQ and YIQ-to-RGB conversion, built once at
 * class load with an identity fourth row and column.
 */
package com.dravelin.pixaloop.render;

import com.dravelin.common.render.gpu.Matrix4f;

public class Adjust {
    public static final Matrix4f rgbToYiq;
    public static final Matrix4f yiqToRgb;

    static {
        rgbToYiq = new Matrix4f(new float[]{
                0.299f, 0.596f, 0.212f, 0.0f,
                0.587f, -0.274f, -0.523f, 0.0f,
                0.114f, -0.322f, 0.311f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
        // Transposed in place, so the matrix holds the transpose of the array as written above.
        rgbToYiq.transpose();

        yiqToRgb = new Matrix4f(new float[]{
                1.0f, 1.0f, 1.0f, 0.0f,
                0.9563f, -0.2721f, -1.1070f, 0.0f,
                0.6210f, -0.6474f, 1.7046f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        });
        yiqToRgb.transpose();
    }
}
