/*
 * Draws a texture over the whole current render target using one four-vertex quad and pass-through
 * shaders. Two drawers share the vertex buffer and the vertex shader source: one samples an
 * ordinary texture, the other an external decoder texture, and each is built on first use. Every
 * buffer, shader and drawer created is appended to one list, so dispose releases them together.
 * The uniform list and texture map are shared fields, so each blit call clears and refills them
 * before drawing.
 */
package com.dravelin.common.video_engine.drawers

import android.opengl.GLES20
import android.util.Pair
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.ExternalTexturePointer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.video_engine.utils.ShaderLoader

class Blitter : DisposableResource {

    private val disposables: MutableList<DisposableResource> = mutableListOf()

    /**
     * Holds the vertex shader source text, not a name. Construction throws IllegalStateException
     * if it can't be loaded.
     */
    private val vertexShaderName = loadShaderSource("PassThrough.vsh")

    // Full-screen quad as a triangle strip: position (x, y, z, w) followed by texture coordinate (u, v)
    private val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW).apply {
        // Six floats per vertex match the 4 + 2 components declared in vertexAttributes.
        put(
            -1f, -1f, 0f, 1f, 0f, 0f,
            1f, -1f, 0f, 1f, 1f, 0f,
            -1f, 1f, 0f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f, 1f
        )
    }.also {
        disposables.add(it)
    }

    /**
     * Built without locking on first use. Its shader and drawer join disposables only then, so an
     * unused drawer is never created or disposed.
     */
    private val drawer = lazy(LazyThreadSafetyMode.NONE) {
        val shader = Shader(vertexShaderName, loadShaderSource("PassThrough.fsh"))
        disposables.add(shader)

        return@lazy DynamicDrawer(shader, listOf(vertexAttributes), listOf(vertexBuffer))
            .also { disposables.add(it) }
    }

    private val externalTextureDrawer = lazy(LazyThreadSafetyMode.NONE) {
        val shader = Shader(vertexShaderName, loadShaderSource("PassThrough_Ext.fsh"))
        disposables.add(shader)

        return@lazy DynamicDrawer(shader, listOf(vertexAttributes), listOf(vertexBuffer))
            .also { disposables.add(it) }
    }

    // Preallocate the collection for textures as it doesn't change in the drawer
    private val textures = mutableMapOf<String, Texture>()
    private val defaultTextures = mapOf<String, Texture>()

    private val integers = mutableMapOf<String, Int>()
    private val defaultIntegers = mapOf<String, Int>()

    private val defaultObjects: List<Any> = emptyList()

    // A reused collection for the uniforms that vary per call
    private val uniforms = ArrayList<Pair<String, Any>>()

    fun blit(texturePointer: ObjectTexturePointer) {
        val texture = texturePointer.texture
        val textureTransform = Matrix4f()

        // Clears the bound target before drawing. blitExternal does not clear.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        val transform = Matrix4f()

        with(uniforms) {
            clear()
            add(Pair("uRenderTransform", transform))
            add(Pair("uTextureTransform", textureTransform))
        }
        textures.run {
            clear()
            put("uTexture", texture)
        }

        drawer.value.draw(uniforms, textures)
    }

    /**
     * Draws an external (decoder) texture over the whole target with its own texture transform.
     */
    fun blitExternal(texturePointer: ExternalTexturePointer) {
        with(uniforms) {
            clear()
            add(Pair("uRenderTransform", Matrix4f()))
            add(Pair("uTextureTransform", texturePointer.transform))
        }
        // The external texture goes in as its GL name in the last map rather than as a Texture, so
        // the default texture map stays empty.
        externalTextureDrawer.value.drawInstanced(4, uniforms, defaultTextures, mapOf("uTexture" to texturePointer.glName))
    }

    override fun dispose() {
        // Iterates a copy, then clears the list so a second dispose releases nothing twice.
        disposables.toList().forEach {
            it.dispose()
        }
        disposables.clear()
    }

    companion object {
        /**
         * Shared by both drawers. The field widths 4 and 2 must match the six-float vertex layout.
         */
        private val vertexAttributes = GpuStruct(
            "attributes", Lists.newArrayList(
                GpuStructField("aPosition", 4, true),
                GpuStructField("aTexCoord", 2, true)
            )
        )

        private fun loadShaderSource(name: String) = checkNotNull(ShaderLoader.loadShaderSource(name)) {
            "Can't load shader $name"
        }
    }
}
