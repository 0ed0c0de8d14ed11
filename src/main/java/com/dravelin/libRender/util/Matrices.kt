package com.dravelin.libRender.util

import com.dravelin.common.render.gpu.Matrix4f

/**
 * Matrices shared by the processors.
 */
object Matrices {
    /**
     * Flips the unit square vertically, (x, y) -> (x, 1 - y): between picture coordinates (y grows
     * downward, as Quad's corners) and the textures' coordinates (the rows are uploaded bottom-up).
     */
    fun transform(): Matrix4f = Matrix4f().apply {
        setTranslate(0f, 1f)
        scale(1f, -1f, 1f)
    }
}
