/*
 * Builds a shader program for a grid effect and a full-screen quad when constructed. The drawer,
 * uniform list and texture map are public and mutable, so callers fill the uniforms and textures
 * and draw with program themselves. Every GPU object is recorded in creation order and released in
 * reverse on dispose.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
import android.util.Pair
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.video_engine.utils.ShaderLoader

class GridEffectProcessor : DisposableResource {

    private val disposables = mutableListOf<DisposableResource>()
    val program: DynamicDrawer
    val uniforms = mutableListOf<Any?>()
    val textures = mutableMapOf<String, Texture>()

    /**
     * GPU objects are created in the constructor, so the instance needs a context in which shaders
     * and buffers can be made.
     */
    init {
        val vs = ShaderLoader.loadShaderOrThrow("CanvasPassThrough.vsh")
        val fs = ShaderLoader.loadShaderOrThrow("GridEffect.fsh")
        val shader = Shader(vs, fs).also { disposables.add(it) }

        val attributesBuffer = Buffer.createVertexBuffer(GLES20.GL_STATIC_DRAW)
        // Four vertices of four position floats each, covering clip space -1..1, matching the
        // single four-component field in attributeLayout.
        attributesBuffer.setData(
            -1f, -1f, 0f, 1f,
            1f, -1f, 0f, 1f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f
        )
        disposables.add(attributesBuffer)

        program = DynamicDrawer(shader, listOf(attributeLayout), listOf(attributesBuffer))
            .also { disposables.add(it) }
    }

    override fun dispose() {
        // The drawer is released before the buffer and shader it uses; clearing the list means a
        // second dispose releases nothing again.
        disposables.reversed().forEach { disposable ->
            disposable.dispose()
        }
        disposables.clear()
    }

    companion object {
        val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
            GpuStructField("aPosition", 4, true),
        ))
    }
}
