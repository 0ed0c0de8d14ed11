/*
 * Builds transformation matrices for drawing: one places a model by translation, rotation and
 * scaling, and the other combines an orthographic projection that corrects for the viewport's
 * aspect ratio with a given render transform.
 */
package com.dravelin.libRender.util

import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libUtil.extensions.applyScale
import com.dravelin.libUtil.extensions.bottomRightNdc
import com.dravelin.libUtil.extensions.topLeftNdc

object VertexTransformationProvider {
    fun buildModelTransform(
        modelSize: SizeF,
        center: Vector2,
        scale: Vector2,
        rotation: Vector3,
        useTopLeftNdc: Boolean,
        useBottomRightNdc: Boolean
    ): Matrix4f {
        val transform = Matrix4f()
        transform.translate(center.x, center.y)
        transform.setRotate(rotation.x, 1f, 0f, 0f)
        transform.setRotate(rotation.y, 0f, 1f, 0f)
        transform.setRotate(rotation.z, 0f, 0f, 1f)
        transform.applyScale(scale)
        transform.applyScale(Vector2(modelSize.width, modelSize.height))
        // Both flags may be set, in which case both NDC scales are applied, top-left first.
        if (useTopLeftNdc) {
            transform.applyScale(topLeftNdc)
        }
        if (useBottomRightNdc) {
            transform.applyScale(bottomRightNdc)
        }
        return transform
    }

    fun buildViewportTransform(viewportSize: Size, renderTransform: Matrix4f): Matrix4f {
        // With a 1920 by 1080 viewport the ratio is about 1.78, so x spans -1.78 to 1.78 while y
        // stays -1 to 1, keeping squares square on screen.
        val aspectRatio = viewportSize.width.toFloat() / viewportSize.height
        val projectionMatrix =
            Matrix4f().apply { setOrtho(-aspectRatio, aspectRatio, -1f, 1f) }
        projectionMatrix.multiply(renderTransform)
        return projectionMatrix
    }
}
