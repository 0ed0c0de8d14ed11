/*
 * Holds depth-test settings: a GL comparison function, less-or-equal by default, and a depth range
 * defaulting to zero through one.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES20

data class DepthTestAttributes(

    val depthFunc: Int = GLES20.GL_LEQUAL,
    val depthNear: Float = 0f,
    val depthFar: Float = 1f,
) {
    companion object {
        private val validDepthFuncs = setOf(
            GLES20.GL_ALWAYS,
            GLES20.GL_EQUAL,
            GLES20.GL_GEQUAL,
            GLES20.GL_GREATER,
            GLES20.GL_LEQUAL,
            GLES20.GL_LESS,
            GLES20.GL_NEVER,
            GLES20.GL_NOTEQUAL
        )
    }

    init {
        // Construction throws IllegalArgumentException for any depthFunc outside the eight GL
        // comparison constants.
        require(depthFunc in validDepthFuncs)
    }
}
