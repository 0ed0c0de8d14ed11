/*
 * Wraps one GL buffer object of floats. writeData uploads the whole array in one call and keeps
 * the float count in size, which DynamicDrawer divides by a struct's stride (in floats) to get the
 * number of vertices it draws.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A GL buffer object of floats (vertex data). [size] is the number of floats it holds. */
class Buffer(val target: Int, val usage: Int) : DisposableResource {

    /**
     * The GL name is generated at construction, so a Buffer must be created where a GL context is
     * current.
     */
    val glName: Int = IntArray(1).also { GLES20.glGenBuffers(1, it, 0) }[0]

    var size: Int = 0
        private set

    /** Replaces the contents with [data]. */
    fun writeData(vararg data: Float) {
        // Each float takes 4 bytes; for example, 8 floats make a 32-byte upload.
        val bytes = ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder())
        bytes.asFloatBuffer().put(data)
        GLES20.glBindBuffer(target, glName)
        GLES20.glBufferData(target, data.size * 4, bytes, usage)
        GLES20.glBindBuffer(target, 0)
        size = data.size
    }

    fun put(vararg data: Float) = writeData(*data)

    fun setData(vararg data: Float) = writeData(*data)

    fun bind() = GLES20.glBindBuffer(target, glName)

    fun unbind() = GLES20.glBindBuffer(target, 0)

    override fun dispose() {
        GLES20.glDeleteBuffers(1, intArrayOf(glName), 0)
        // With size at 0, a later draw of this buffer counts no vertices.
        size = 0
    }

    companion object {
        @JvmStatic
        fun createArrayBuffer(usage: Int) = Buffer(GLES20.GL_ARRAY_BUFFER, usage)

        @JvmStatic
        fun create(usage: Int) = createArrayBuffer(usage)

        @JvmStatic
        fun createVertexBuffer(usage: Int) = createArrayBuffer(usage)
    }
}
