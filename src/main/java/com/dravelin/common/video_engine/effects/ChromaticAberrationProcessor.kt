/*
 * Sets up the drawing program for a chromatic-aberration effect. The init block creates the quad
 * buffer first, then the shader, then the DynamicDrawer, and registers each in ownedResources in
 * that order. dispose releases them in the same order. Callers supply uniforms and textures and
 * draw through program. A component-wise vector multiply is available inside the class for
 * per-axis values.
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
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.utils.ShaderLoader

internal class ChromaticAberrationProcessor : DisposableResource {

    private val ownedResources = mutableListOf<DisposableResource>()
    val program: DynamicDrawer
    val uniforms = ArrayList<Pair<String, Any?>>()
    val textures = LinkedHashMap<String, Texture>()

    init {
        // Full-screen quad: position (x, y, z, w) per vertex.
        val vertexBuffer = Buffer.create(GLES20.GL_STATIC_DRAW)
        vertexBuffer.setData(-1f, -1f, 0f, 1f, 1f, -1f, 0f, 1f, -1f, 1f, 0f, 1f, 1f, 1f, 0f, 1f)
        ownedResources.add(vertexBuffer)

        val vertexShaderSource = ShaderLoader.loadShaderOrThrow("CanvasPassThrough.vsh")
        val fragmentShaderSource = ShaderLoader.loadShaderOrThrow("ChromaticAberration.fsh")

        val shader = Shader(vertexShaderSource, fragmentShaderSource)
                .also { ownedResources.add(it) }

        // attributeLayout is declared in the companion at the bottom of the class, but it is still
        // ready here because the companion is initialized when the class is loaded.
        program = DynamicDrawer(shader, listOf(attributeLayout), listOf(vertexBuffer))
                .also { ownedResources.add(it) }
    }

    /**
     * As a member extension, it can be called only inside this class or in a scope that has this
     * processor as a receiver. For example, (2, 3) multiplied by (0.5, 4) gives (1, 12).
     */
    fun Vector2.multiplyComponents(vec: Vector2): Vector2 = Vector2(this.x * vec.x, this.y * vec.y)

    /**
     * Releases the buffer, shader and drawer in registration order from a snapshot, then empties
     * the list so that a later call does nothing.
     */
    override fun dispose() {
        ownedResources.asSequence().toList().forEach(DisposableResource::dispose)
        ownedResources.clear()
    }

    companion object {
        private val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
                GpuStructField("aPosition", 4, true)
        ))
    }
}
