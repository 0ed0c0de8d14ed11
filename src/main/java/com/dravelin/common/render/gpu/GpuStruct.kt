package com.dravelin.common.render.gpu

import android.opengl.GLES20

/**
 * The layout of one vertex: its fields lie one after another, each under the name of the shader
 * attribute it feeds.
 */
data class GpuStruct(val name: String, val fields: List<GpuStructField>) {

    /** Bytes of one vertex. */
    val stride: Int = fields.sumOf { it.componentCount * bytesOf(it.type) }

    /** Byte offset of each field within a vertex, in field order. */
    val offsets: List<Int> = fields.runningFold(0) { offset, field -> offset + field.componentCount * bytesOf(field.type) }

    companion object {
        fun bytesOf(type: Int) = when (type) {
            GLES20.GL_BYTE, GLES20.GL_UNSIGNED_BYTE -> 1
            GLES20.GL_SHORT, GLES20.GL_UNSIGNED_SHORT -> 2
            else -> 4
        }
    }
}
