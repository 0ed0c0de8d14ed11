package com.dravelin.common.render.utils

import android.graphics.RectF
import com.dravelin.common.render.gpu.Matrix3f
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.render_types.Size

/**
 * Utilities for transforming rects into matrices.
 */
object MatrixUtils {
    /**
     * Generates a 3x3 matrix that can be used to transform the unit square [0, 1] x [0, 1]
     * to the given rect.
     */
    @JvmStatic
    fun rectToMatrix3f(rect: RectF): Matrix3f {
        val scale = Matrix3f()
        scale.setIdentity()
        // Indices 0 and 4 hold the x and y scale, and 6 and 7 hold the translation, so the values
        // are laid out column-major.
        scale.values[0] = rect.width()
        scale.values[4] = rect.height()
        scale.values[8] = 1f
        val translate = Matrix3f()
        translate.setIdentity()
        translate.values[6] = rect.left
        translate.values[7] = rect.top

        val result = Matrix3f()
        // translate * scale scales first and then shifts. For rect (10, 20, 110, 70), point (1, 1)
        // scales to (100, 50) and then moves to (110, 70).
        result.setProduct(translate, scale)
        return result
    }

    /**
     * Generates a 4x4 matrix that can be used to transform the unit square [0, 1] x [0, 1]
     * to the given rect.
     */
    @JvmStatic
    fun rectToMatrix4f(rect: RectF): Matrix4f {
        val scale = Matrix4f()
        scale.setScale(rect.width(), rect.height(), 1f)
        val translate = Matrix4f()
        translate.setTranslate(rect.left, rect.top)

        val result = Matrix4f()
        result.setProduct(translate, scale)
        return result
    }

    /**
     * Converts a rect given in pixel coordinates to a matrix in normalized coordinates. This
     * method will return a matrix that maps a texture or bitmap frame to the given rect.
     *
     * @param rect rect coordinates in pixels.
     * @param textureSize pixel size of texture/bitmap of which the rect points belong to.
     */
    @JvmStatic
    fun normalizedRectToMatrix3f(rect: RectF, textureSize: Size): Matrix3f {
        // Dividing by the texture size maps pixels into [0, 1]. Rect (50, 0, 100, 50) in a 200x100
        // texture becomes (0.25, 0, 0.5, 0.5).
        return RectF(rect.left / textureSize.width,
                rect.top / textureSize.height,
                rect.right / textureSize.width,
                rect.bottom / textureSize.height).let(MatrixUtils::rectToMatrix3f)
    }
}
