/*
 * Describes one named vertex attribute: component count, normalization and GL data type, float by
 * default.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES20

data class GpuStructField(

    val name: String,
    val componentCount: Int,
    val normalized: Boolean,
    val type: Int = GLES20.GL_FLOAT,
)
