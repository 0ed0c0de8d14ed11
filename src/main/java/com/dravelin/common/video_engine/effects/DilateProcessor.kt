/*
 * Builds and owns the GPU objects for a dilate shader pass. Callers populate textures and uniforms
 * and draw through drawer.value. The shader, static quad buffer and DynamicDrawer are created only
 * on first access. Each is recorded in ownedResources through trackResource, so dispose frees only
 * what has actually been built; if dispose runs before any access, it has nothing to release.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.video_engine.utils.ShaderLoader
import android.util.Pair

class DilateProcessor : DisposableResource {

    companion object {
        private val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
                GpuStructField("aPosition", 4, true),
                GpuStructField("aTexCoord", 2, true)
        ))

        /**
         * Adds the receiver to this processor's owned list and returns it, so every GPU object is
         * registered at the point where it is created.
         */
        private fun <T : DisposableResource> T.trackResource(processor: DilateProcessor): T {
            processor.ownedResources.add(this)
            return this
        }
    }

    private val ownedResources = mutableListOf<DisposableResource>()

    /**
     * Callers must go through .value because this is a Lazy object rather than a delegated
     * property. NONE mode takes no lock, so initialization must happen on one thread.
     */
    val drawer = lazy(LazyThreadSafetyMode.NONE) {
        val vertexShader = ShaderLoader.loadShaderOrThrow("PassThroughV3.vsh")
        val fragmentShader = ShaderLoader.loadShaderOrThrow("Dilate.fsh")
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

    /**
     * Disposes a snapshot in creation order (shader, buffer, drawer), then clears the list so that
     * repeated calls are no-ops.
     */
    override fun dispose() {
        ownedResources.asSequence().toList().forEach(DisposableResource::dispose)
        ownedResources.clear()
    }
}
