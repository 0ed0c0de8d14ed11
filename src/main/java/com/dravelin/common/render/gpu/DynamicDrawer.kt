package com.dravelin.common.render.gpu

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource

/**
 * Draws the vertices of [buffers] (laid out by [structs], one struct per buffer) with [shader] as
 * a triangle strip into the bound target. Uniforms come as (name, value) pairs; textures are bound
 * to consecutive units under their sampler names. The shader and buffers stay their owners'.
 */
class DynamicDrawer(
    val shader: Shader,
    val structs: List<GpuStruct>,
    val buffers: List<Buffer>,
) : DisposableResource {

    /** Draws every vertex of the first buffer. */
    fun draw(uniforms: List<*>, textures: Map<String, Texture>, attributeData: List<Any> = emptyList()) {
        val first = buffers.first()
        drawVertices(first.size / (structs.first().stride / 4), uniforms, textures)
    }

    /**
     * Draws the first [count] vertices. [externalTextures] (a decoder's frames) are bound by their
     * GL names, or as Textures, to the units after [textures], as GL_TEXTURE_EXTERNAL_OES.
     */
    fun drawInstanced(count: Int, uniforms: List<*>, textures: Map<*, *>, externalTextures: Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        drawVertices(count, uniforms, textures as Map<String, Texture>, externalTextures)
    }

    private fun drawVertices(count: Int, uniforms: List<*>, textures: Map<String, Texture>,
                             externalTextures: Map<*, *> = emptyMap<String, Int>()) {
        shader.use()
        uniforms.forEach {
            when (it) {
                is android.util.Pair<*, *> -> shader.setUniform(it.first as String, it.second)
                is Pair<*, *> -> shader.setUniform(it.first as String, it.second)
                else -> throw IllegalArgumentException("A uniform is a (name, value) pair, got $it")
            }
        }
        textures.entries.forEachIndexed { unit, (name, texture) ->
            texture.bind(unit)
            shader.setUniform(name, unit)
        }
        externalTextures.entries.forEachIndexed { i, (name, texture) ->
            val unit = textures.size + i
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, (texture as? Texture)?.glName ?: texture as Int)
            shader.setUniform(name as String, unit)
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
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, count)
        enabled.forEach { GLES20.glDisableVertexAttribArray(it) }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    }

    override fun dispose() {}
}
