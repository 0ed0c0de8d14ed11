package com.dravelin.common.render.utils

import android.opengl.GLES20
import com.dravelin.common.render.gpu.Buffer

/**
 * Vertex buffers of common meshes, in [GLStructsRepository.passThroughStruct]'s layout.
 */
object GPUBufferUtils {
    /**
     * The unit rectangle (0..1) as a triangle strip: position (x, y) and texture coordinate
     * (u, v) per corner.
     */
    @JvmStatic
    fun createRectangleMesh(): Buffer = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW).apply {
        setData(
            0f, 0f, 0f, 0f,
            1f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f
        )
    }

    /** A buffer holding the unit rectangle, for drawers that draw one quad. */
    @JvmStatic
    fun createBuffer(): Buffer = createRectangleMesh()
}
