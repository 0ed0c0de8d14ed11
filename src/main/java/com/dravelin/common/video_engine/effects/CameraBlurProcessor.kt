/*
 * Holds the GPU program for a camera-blur effect: a shake vertex shader paired with a camera-blur
 * fragment shader, a static quad buffer, and the DynamicDrawer that draws them. All of these are
 * created eagerly when the object is constructed. Callers fill uniforms and textures and then draw
 * through program. Those collections are public and are never cleared here, so their contents
 * carry over between draws unless the caller resets them.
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

internal class CameraBlurProcessor : DisposableResource {

    companion object {
        private val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
                GpuStructField("position", 4, true)
        ))
    }

    private val ownedResources = mutableListOf<DisposableResource>()

    /**
     * Created in a run block during construction, so the shader sources are loaded before the
     * constructor returns.
     */
    val program = run {
        val vertexShader = ShaderLoader.loadShaderOrThrow("ShakeEffect.vsh")
        val fragmentShader = ShaderLoader.loadShaderOrThrow("CameraBlurEffects.fsh")
        val shader = Shader(vertexShader, fragmentShader).also { ownedResources.add(it) }

        // Full-screen quad: position (x, y, z, w) per vertex.
        val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertexBuffer.setData(-1f, -1f, 0f, 1f, 1f, -1f, 0f, 1f, -1f, 1f, 0f, 1f, 1f, 1f, 0f, 1f)
        ownedResources.add(vertexBuffer)

        DynamicDrawer(shader, listOf(attributeLayout), listOf(vertexBuffer))
                .also { ownedResources.add(it) }
    }

    val uniforms = ArrayList<Pair<String, Any?>>()
    val textures = LinkedHashMap<String, Texture>()

    /**
     * Iterates over a snapshot and then clears the list, so calling dispose again releases nothing
     * twice.
     */
    override fun dispose() {
        ownedResources.asSequence().toList().forEach(DisposableResource::dispose)
        ownedResources.clear()
    }
}
