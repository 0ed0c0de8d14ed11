package com.dravelin.libRender.drawer

import android.opengl.GLES20
import com.dravelin.common.render.gpu.Buffer

/**
 * The full-target quads that [BufferId] names, as triangle strips of four vertices.
 */
internal object Buffers {

    /** Position (x, y, z, w) over all of NDC and texcoord (u, v) over the whole texture. */
    fun createPassThroughBuffer(): Buffer = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW).apply {
        writeData(
            -1f, -1f, 0f, 1f, 0f, 0f,
            1f, -1f, 0f, 1f, 1f, 0f,
            -1f, 1f, 0f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f, 1f,
        )
    }

    /** Position (x, y) over the unit square and texcoord (u, v) equal to it. */
    fun createPassThrough22Buffer(): Buffer = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW).apply {
        writeData(
            0f, 0f, 0f, 0f,
            1f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
        )
    }

    /** Position (x, y) over all of NDC and texcoord (u, v) over the whole texture. */
    fun createPassThrough22NdcBuffer(): Buffer = Buffer.createArrayBuffer(GLES20.GL_STATIC_DRAW).apply {
        writeData(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
        )
    }
}
