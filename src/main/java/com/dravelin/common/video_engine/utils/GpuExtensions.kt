package com.dravelin.common.video_engine.utils

import android.opengl.GLES20
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DepthTestAttributes
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.RenderBuffer
import com.dravelin.common.render.gpu.Texture
import java.nio.ByteBuffer

// GL steps the face-mesh drawers (UvMapper, ReshapeProcessor) take beyond the quad draws of the
// render part's classes: raw vertex and index data, a depth buffer and indexed triangles.

/** Replaces the buffer's contents with the bytes of [data] (from its position to its limit). */
fun Buffer.setData(data: ByteBuffer) {
    bind()
    GLES20.glBufferData(target, data.remaining(), data, usage)
    unbind()
}

/** Attaches [renderBuffer] as the depth buffer of this framebuffer, tested with [attributes]. */
fun Fbo.attachDepthBuffer(renderBuffer: RenderBuffer, attributes: DepthTestAttributes) {
    bind()
    GLES20.glFramebufferRenderbuffer(
        GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderBuffer.renderBufferId
    )
    GLES20.glDepthFunc(attributes.depthFunc)
    GLES20.glDepthRangef(attributes.depthNear, attributes.depthFar)
    unbind()
}

/** Turns depth testing on, with a cleared depth buffer. */
fun Fbo.enableDepthTest() {
    GLES20.glEnable(GLES20.GL_DEPTH_TEST)
    GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT)
}

fun Fbo.disableDepthTest() = GLES20.glDisable(GLES20.GL_DEPTH_TEST)

/** Binds the textures of [textures] to consecutive units under their sampler names. */
@Suppress("UNUSED_PARAMETER")
fun DynamicDrawer.bindTextures(textures: Map<String, Any>, externalTextures: Map<String, Int>?) {
    shader.use()
    textures.entries.forEachIndexed { unit, (name, texture) ->
        (texture as Texture).bind(unit)
        shader.setUniform(name, unit)
    }
}

/**
 * Draws the triangles of [indexBuffer] (unsigned short indices, from index [first]) over the
 * vertices of the drawer's buffers, with [uniforms] as (name, value) pairs.
 */
fun DynamicDrawer.drawIndexed(first: Int, uniforms: List<*>, indexBuffer: Buffer) {
    shader.use()
    uniforms.forEach {
        when (it) {
            is android.util.Pair<*, *> -> shader.setUniform(it.first as String, it.second)
            is Pair<*, *> -> shader.setUniform(it.first as String, it.second)
        }
    }
    val enabled = mutableListOf<Int>()
    buffers.zip(structs).forEach { (buffer, struct) ->
        buffer.bind()
        struct.fields.forEachIndexed { i, field ->
            val location = shader.attributeLocation(field.name)
            if (location >= 0) {
                GLES20.glEnableVertexAttribArray(location)
                GLES20.glVertexAttribPointer(location, field.componentCount, field.type, field.normalized, struct.stride,
                    struct.offsets[i])
                enabled += location
            }
        }
        buffer.unbind()
    }
    indexBuffer.bind()
    val bytes = IntArray(1)
    GLES20.glGetBufferParameteriv(GLES20.GL_ELEMENT_ARRAY_BUFFER, GLES20.GL_BUFFER_SIZE, bytes, 0)
    GLES20.glDrawElements(GLES20.GL_TRIANGLES, bytes[0] / 2 - first, GLES20.GL_UNSIGNED_SHORT, first * 2)
    indexBuffer.unbind()
    enabled.forEach { GLES20.glDisableVertexAttribArray(it) }
}
