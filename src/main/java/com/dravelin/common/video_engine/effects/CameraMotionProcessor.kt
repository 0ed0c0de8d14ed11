/*
 * Holds the GPU program for a camera-motion effect: the same shake vertex shader as the
 * camera-blur processor, combined with a camera-motion fragment shader, a static quad buffer and a
 * DynamicDrawer. All of them are created eagerly at construction. Callers populate uniforms and
 * textures, which are never reset here, and draw through program. dispose releases the shader,
 * buffer and drawer in that order.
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

internal class CameraMotionProcessor : DisposableResource {

    companion object {
        private val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
                GpuStructField("position", 4, true)
        ))
    }

    private val ownedResources = mutableListOf<DisposableResource>()

    /**
     * Built during construction, so a processor instance always has a usable program until dispose
     * is called.
     */
    val program = run {
        val vertexShader = ShaderLoader.loadShaderOrThrow("ShakeEffect.vsh")
        val fragmentShader = ShaderLoader.loadShaderOrThrow("CameraMotionEffects.fsh")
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
     * Disposes a copied list in creation order and then clears it, which makes repeated calls
     * harmless.
     */
    override fun dispose() {
        ownedResources.asSequence().toList().forEach(DisposableResource::dispose)
        ownedResources.clear()
    }
}
