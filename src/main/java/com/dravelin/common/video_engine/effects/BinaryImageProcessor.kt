/*
 * Builds and owns the GPU objects for one binary-image shader pass. Callers fill textures and
 * uniforms, then draw through drawer. The shader, a static quad buffer and the DynamicDrawer that
 * combines them are created only on the first read of drawer.value. Each is recorded in
 * ownedResources through trackResource, so dispose releases exactly what has been created up to
 * that point.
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

class BinaryImageProcessor : DisposableResource {
    companion object {
        private val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
                GpuStructField("aPosition", 4, true),
                GpuStructField("aTexCoord", 2, true)
        ))

        /**
         * Adds the receiver to the given processor's owned list and returns it unchanged, so an
         * object can be created and registered in one expression.
         */
        private fun <T : DisposableResource> T.trackResource(processor: BinaryImageProcessor): T {
            processor.ownedResources.add(this)
            return this
        }
    }

    private val ownedResources = mutableListOf<DisposableResource>()

    /**
     * Exposed as a Lazy rather than a delegated property, so callers read drawer.value. NONE mode
     * takes no lock, so the first access must not race between threads.
     */
    val drawer = lazy(LazyThreadSafetyMode.NONE) {
        val vertexShader = ShaderLoader.loadShaderOrThrow("PassThroughV3.vsh")
        val fragmentShader = ShaderLoader.loadShaderOrThrow("BinaryImage.fsh")
        val shader = Shader(vertexShader, fragmentShader).trackResource(this)

        // Full-screen quad: position (x, y, z, w) followed by texture coordinate (u, v) per vertex.
        val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertexBuffer.setData(
                -1f, -1f, 0f, 1f, 0f, 0f, 1f,
                -1f, 0f, 1f, 1f, 0f,
                -1f, 1f, 0f, 1f, 0f, 1f,
                1f, 1f, 0f, 1f, 1f, 1f
        )
        vertexBuffer.trackResource(this)

        DynamicDrawer(shader, listOf(attributeLayout), listOf(vertexBuffer)).trackResource(this)
    }

    val textures = LinkedHashMap<String, Texture>()
    val uniforms = ArrayList<Any?>()

    override fun dispose() {
        // Disposes a snapshot copy in registration order (shader, buffer, drawer) and then empties
        // the list, so a second dispose call does nothing.
        ownedResources.asSequence().toList().forEach(DisposableResource::dispose)
        ownedResources.clear()
    }
}
